/*
 * Holds one reply in a consult conversation, read from JSON. Its getters format the voice
 * duration, parse the reply body as an article or examination card, and classify the message. Each
 * parsed object is cached on the first call and not parsed again, so later changes to replyContent
 * are not seen unless setChatExamine replaces the examination card.
 */
package com.app.net.res.consult;

import android.text.TextUtils;

import com.app.net.res.chat.ChatExamine;
import com.app.net.res.doc.article.ChatArticle;
import com.app.utiles.other.NumberUtils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.common.json.JsonUtils;

import java.io.Serializable;
import java.util.Date;

/**
 * 咨询回复实体类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultMessage implements Serializable {

    public String consultId;
    public String replyContent;
    public String replyContentType;
    public String duration;
    public String localityPath;
    public String msgLevel;
    public Date createTime;//消息创建时间
    public Date replyTime;//解决方案回复时间
    public Boolean hasAtta;//附件信息
    public Boolean isRead;
    public String replierId;
    public String replierType;
    public String sendId;
    public int sendType;//1:发送，2：待发送，0：发送失败

    public boolean is7NError;//7牛失败标识（发送失败才存在），true：失败；false：成功

    // 语音
    public String getDuration() {
        if (TextUtils.isEmpty(duration)) {
            return "";
        }
        String ms = "";
        // duration is divided by 1000 and split into minutes and seconds, and zero parts are left
        // out. "125000" gives 2′5″, and "500" gives an empty string.
        int time = NumberUtils.toInt(duration, 0)/1000;
        // 分
        int m = time / 60;
        if (m > 0) {
            ms += m + "′";
        }
        // 秒
        time = time % 60;
        if (time > 0) {
            ms += time + "″";
        }
        return ms;
    }

    private ChatArticle chatArticle;
    public ChatArticle getArticle() {
        if (null == chatArticle) {
            chatArticle = (ChatArticle) JsonUtils.fromJson(replyContent, ChatArticle.class);
        }
        // A null parse result is replaced by an empty object and cached, so this getter never
        // returns null; the examine getter below does the same.
        if (null == chatArticle) {
            chatArticle = new ChatArticle();
        }
        return chatArticle;
    }

    private ChatExamine chatExamine;
    public ChatExamine getExamine() {
        if (null == chatExamine) {
            chatExamine = (ChatExamine) JsonUtils.fromJson(replyContent, ChatExamine.class);
        }
        if (null == chatExamine) {
            chatExamine = new ChatExamine();
        }
        return chatExamine;
    }
    public void setChatExamine(ChatExamine chatExamine) {
        this.chatExamine = chatExamine;
    }

    /**
     * 获取回复消息的时间
     * @return 返回回复时间，当回复时间空时返回该消息的创建时间
     */
    public Date getReplyTime() {
        return replyTime == null ? createTime : replyTime;
    }

    //根据msgLevel判断消息类型：USER返回回复内容类型，否则为SYS【系统消息】
    public String getMsgType() {
        // An empty content type reports TEXT whatever msgLevel is; otherwise only USER-level
        // messages keep their content type, and all others report SYS.
        if (TextUtils.isEmpty(replyContentType)) {
            return "TEXT";
        }
        if ("USER".equals(msgLevel)){
            return replyContentType;
        }else {
            return "SYS";
        }
    }
}
