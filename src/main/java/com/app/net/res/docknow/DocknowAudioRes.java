/*
 * Deserialized audio track record with title, URL, like, read and purchase fields.
 * getDurationString renders the seconds held in audioDuration as minutes and seconds for display.
 */
package com.app.net.res.docknow;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocknowAudioRes implements Serializable {

    public String id;

    /**
     * 音频名称
     */
    public String audioTitle;

    /**
     * 音频详情
     */
    public String audioDescription;

    /**
     * 音频时长，单位是秒
     */
    public int audioDuration;

    /**
     * 音频url
     */
    public String audioUrl;

    /**
     * 点赞数量
     */
    public int likes;

    /**
     * 阅读量
     */
    public int readNum;
    /**
     * 点赞
     */
    public boolean islikes;

    /**
     * 是否免费，true：是，false：否
     */
    public boolean isFree;

    public boolean isPurchase;

    public long createTime;

    public  String modifierId;

    public String modifierType;

    public long modifyTime;

    public String creatorType;

    public  String creatorId;



	/** 所属的音频专辑id */
	public String audioAlbumId;

    /**
     * Zero or negative durations give the fixed 0'00''. Otherwise seconds are not zero-padded, so
     * 125 gives 2'5'' and 3600 gives 60'0''.
     */
    public String getDurationString() {
        if(audioDuration <= 0)
        {
            return "0'00''";
        }
        return (audioDuration / 60) + "'" + (audioDuration % 60) + "''";
    }
}
