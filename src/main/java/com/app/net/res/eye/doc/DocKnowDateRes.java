/*
 * Deserialized knowledge item. Jackson fills duration through setDuration, which stores the
 * incoming seconds as milliseconds, and getDurationString converts back. Other getters supply a
 * fallback description and formatted price text.
 */
package com.app.net.res.eye.doc;

import android.text.TextUtils;

import com.app.utiles.other.NumberUtils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/*
 * 通用知识类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocKnowDateRes implements Serializable {
    public String  knowUrl;
    public String isRecommend;
    public String  knowTitle;
    public String  description;
    public Date createTime;
    public String  knowledgePic;
    public String  id;
    public int  duration;//音频时长
    public int audioPrograss;//当前播放音频的进度
    public String msgVoiceLength;

    public String docId;
    public String docName;
    public String creatorId;
    public String creatorType;
    public String modifierId;
    public String modifierType;
    public Date modifyTime;
    public int likes;
    public int readNum;//阅读量
    public int knowledgePrice;//收费金额
    public int knowledgeOriginalPrice;//原价

    /**
     * Works on milliseconds. For example, 125 seconds is stored as 125000: 125000/60000 gives 2,
     * and (125000%60000)/1000 gives 5, so the result is 2'5''. Seconds are not zero-padded.
     */
    public String getDurationString() {
        if(duration <= 0)
        {
            return "0'00''";
        }
        return (duration / 60000) + "'" + ((duration % 60000) / 1000) + "''";
    }

    /**
     * Scales seconds to milliseconds. A value written straight to the public field skips this
     * step, and getDurationString would then treat it as milliseconds.
     */
    public void setDuration(int duration) {
        this.duration = duration * 1000;
    }

    public boolean isPlay;//判断是否在播放

    /**
     * A null or empty description is replaced by a sentence built from docName. A null docName
     * appears as the text "null", which is why DocKnowRes.setDocName copies the name in first.
     */
    public String getDescription() {
        if(TextUtils.isEmpty(description)) {
            return "听听"+docName+"医生怎么说";
        }
        return description;
    }

    /**
     * Both price getters share the album classes' formatter, so the current and original prices
     * display alike.
     */
    public String getPrice() {
        return NumberUtils.formatPercent(knowledgePrice);
    }

    public String getOldPrice() {
        return NumberUtils.formatPercent(knowledgeOriginalPrice);
    }
}
