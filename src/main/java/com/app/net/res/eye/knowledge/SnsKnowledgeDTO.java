/*
 * Wraps a knowledge item with its author doctor's display details, the viewer's like flag and
 * audio playback state; getDurationString formats the duration for display.
 */
package com.app.net.res.eye.knowledge;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 知识详情
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SnsKnowledgeDTO implements Serializable {
    public SnsKnowledge snsKnowledge;
    public String docName;
    public String docAvatar;
    public String docHosName;
    public String docDeptName;
    public String docTitle;
    //是否点赞
    public boolean islikes;
    //播放进度条
    public int audioPrograss;
    //时长（毫秒）
    public int duration;
    public boolean isPlay;

    /**
     * Formats milliseconds as minutes'seconds''. For 125000, 125000 / 60000 = 2 minutes and 125 %
     * 60 = 5 seconds, giving "2'5''" with no zero padding. Zero or a negative duration gives the
     * fixed "0'00''".
     */
    public String getDurationString() {
        if (duration <= 0) {
            return "0'00''";
        } else {
            return duration / 60000 + "'" + duration / 1000 % 60 + "''";
        }
    }
}
