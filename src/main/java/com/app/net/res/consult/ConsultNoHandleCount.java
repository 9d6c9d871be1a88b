/*
 * Holds unhandled, unread and per-status consult counts read from JSON. Three counts have string
 * getters that give an empty string for 0, so no number is shown, and the decimal value otherwise,
 * e.g. 3 gives "3".
 */
package com.app.net.res.consult;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 未处理的咨询数量
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultNoHandleCount implements Serializable {

    public int noHandleConsultCount;
    public int noHandleDeptConsultCount;

    public int noReadMessageCount;

    public int needPayConsultCount;//0：不显示数字
    public int goingConsultCount;//0：不显示数字
    public int needCommentConsultCount;//0：不显示数字
    public int alreadyReplyConsultCount;

    public String getNeedPayConsultCount() {
        if (needPayConsultCount==0){
            return "";
        }else {
            return String.valueOf(needPayConsultCount);
        }
    }

    public String getgoingConsultCount() {
        if (goingConsultCount==0){
            return "";
        }else {
            return String.valueOf(goingConsultCount);
        }
    }

    public String getNeedCommentConsultCount() {
        if (needCommentConsultCount==0){
            return "";
        }else {
            return String.valueOf(needCommentConsultCount);
        }
    }
}
