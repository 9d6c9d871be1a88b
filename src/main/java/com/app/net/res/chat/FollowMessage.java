/*
 * One chat message bound from JSON, with unknown fields ignored. On top of the raw fields it
 * derives display values: a preview text chosen by msgType, a patient-sender check, a minute and
 * second label built from duration, and typed payloads parsed from msgContent as JSON. Each
 * payload is cached in a private field on first access, so msgContent must be set before the first
 * call.
 */
package com.app.net.res.chat;

import android.text.TextUtils;

import com.app.net.res.consult.ConsultBean;
import com.app.net.res.doc.article.ChatArticle;
import com.app.utiles.other.NumberUtils;
import com.common.json.JsonUtils;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FollowMessage implements Serializable {

    public String followDocpatId;
    public String msgType;// 消息类型
    public String localityPath;
    public String sendId;

    public String msgSenderId;
    public String msgSenderType;
    public String msgReciverId;
    public String msgReciverType;
    public String msgContent;
    public String msgLevel;
    public String msgViewType;
    public int sendType;
    public Date createTime;
    public Date msgReadTime;
    public Boolean msgReadStatus;
    public String duration;
    public boolean is7NError;

    /**
     * Cached parse of msgContent; it is not refreshed if msgContent changes later.
     */
    private ChatArticle chatArticle;
    private ChatExamine chatExamine;
    @JsonIgnore
    ConsultBean consultBean ;

    public String getLastChatContent() {
        // A switch on a null String throws NullPointerException, so null is replaced with "" and
        // written back to the field.
        if (msgType == null) {
            msgType = "";
        }
        switch (msgType) {
            case "TEXT":
                return msgContent;
            case "ARTICLE":
                return "[文章]";
            case "PIC":
                return "[图片]";
            case "AUDIO":
                return "[语音]";
            case "INSPECT":
                return "[检验]";
            case "CHECK":
                return "[检查]";
            case "CONSULT":
                return "[咨询]";
        }

        // Any other type, including "", falls through to this upgrade prompt.
        return "升级版本查看";
    }


    /**
     * @return true 表示发送方是患者
     */
    public boolean getMsgSenderType(){
        // A null or any value but "PAT" gives false.
        return "PAT".equals(msgSenderType);
    }


    public String getMsgType() {
        return msgType;
    }


    public ArrayList<String> getUrls() {
        ArrayList<String> list = new ArrayList<>();
        // msgContent is wrapped as a one-item list, even when it is null.
        list.add(msgContent);
        return list;
    }

    public String getDuration() {
        if (TextUtils.isEmpty(duration)) {
            return "";
        }
        // duration is taken as milliseconds; for example "125000" gives 125 s, so min is 2, sec is
        // 5, and the result is "2′5″".
        int audioTime = NumberUtils.toInt(duration, 0)/1000;
        int min = audioTime / 60;
        StringBuilder sb = new StringBuilder();
        if (min > 0) {
            sb.append(min).append("′");
        }
        int sec = audioTime % 60;
        if (sec > 0) {
            sb.append(sec).append("″");
        }
        // Values under 1000 give "", and "60000" gives "1′" with no seconds part.
        return sb.toString();
    }

    public ChatArticle getArticle(){
        if(chatArticle==null) {
            chatArticle = JsonUtils.fromJson(msgContent,ChatArticle.class);
        }
        // If the parse yields null, an empty ChatArticle is cached instead, so this never returns
        // null.
        if(chatArticle==null) {
            chatArticle=new ChatArticle();
        }
        return chatArticle;
    }

    public ChatExamine getExamine(){
        if(chatExamine==null) {
            chatExamine = JsonUtils.fromJson(msgContent,ChatExamine.class);
        }
        // Unlike getArticle, this can return null, and a null result is parsed again on every
        // call.
        return chatExamine;
    }

    /**
     * Keeps Jackson from treating this getter as a JSON property.
     */
    @JsonIgnore
    public ConsultBean getConsultMsg(){
        if(consultBean==null) {
            consultBean = JsonUtils.fromJson(msgContent,ConsultBean.class);
        }
        return consultBean;
    }

}
