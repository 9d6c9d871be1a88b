/*
 * Holds a consult record read from JSON, with unknown fields ignored, and turns raw codes and
 * nullable fields into display strings. Several getters write a default such as "0" or "" back
 * into a null or empty field, so the field keeps that value afterwards. payWaitSeconds is a
 * countdown: reduceTime lowers it by one and getOverTime reads it. patReplyRemainNumber is lowered
 * by upDateReplynum and read through getReplynum.
 */
package com.app.net.res.consult;

import android.text.TextUtils;

import com.app.utiles.other.IdCardUtils;
import com.app.utiles.other.MoneyFormatUtil;
import com.app.utiles.other.NumberUtils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultInfo implements Serializable {

    public String id;
    public String consultInfoNo;
    public String consultType;
    public String deptId;
    public String deptName;
    public String handlerId;
    public String patId;
    public String consulterName;
    public String consulterGender;
    public String consulterMobile;
    public String consulterAge;
    public String consulterIdcard;
    public String consultContent;
    public Date createTime;
    public String creatorId;
    public String creatorType;
    public String consultStatus;
    public String payStatus;
    public String payFee;
    public Date payTime;
    public String channel;
    public String illnessName;
    public boolean hasAtta;
    public Date lastReplyTime;
    public Integer patReplyRemainNumber;
    public String isRead;
    public String refuseReason;
    public boolean isTransfer; //是否转给别人帮助过处理
    public boolean isChoice;
    public String praiseCount;
    public String readCount;// 浏览数
    /** 回复数量 */
    public String replyCount;

    public String getPraiseCount() {
        if (TextUtils.isEmpty(praiseCount)) praiseCount = "0";
        return praiseCount;
    }
    public String getReadCount() {
        if (TextUtils.isEmpty(readCount)) readCount = "0";
        return readCount;
    }

    /**
     * The null guard is needed because switching on a null String throws NullPointerException.
     * Unlisted codes, including "5", give an empty string.
     */
    public String getConsultStatus() {
        String consultSt = "";
        switch (consultStatus == null ? "" : consultStatus) {
            case "-1":
                consultSt = "已取消";
                break;
            case "0":
                consultSt = "待支付";
                break;
            case "1":
                consultSt = "待受理";
                break;
            case "2":
                consultSt = "待处理";
                break;
            case "3":
                consultSt = "进行中";
                break;
            case "4":
                consultSt = "待评价";
                break;
            case "6":
                consultSt = "已评价";
                break;
        }

        return consultSt;
    }


    /**
     * A null or unknown type gives an empty string; "ONE2ONEPIC" is the same code that
     * isDocConsult tests.
     */
    public String getConsultType() {
        String consultSt = "";
        switch (consultType == null ? "" : consultType) {
            case "PLATFORMPIC"://科室
                consultSt = "科室咨询";
                break;
            case "ONE2ONEPIC":
                consultSt = "医生咨询";
                break;
        }
        return consultSt;
    }

    public boolean isDocConsult(){
        return "ONE2ONEPIC".equals(consultType);
    }

    public int payWaitSeconds;

    public String getIllnessName() {
        if (null == illnessName) illnessName = "";
        return illnessName;
    }

    /**
     * Gender is derived only from the ID card number; the separate consulterGender field is not
     * used here.
     */
    public String getGender() {
        if (!TextUtils.isEmpty(consulterIdcard)) {
            return IdCardUtils.getGender(consulterIdcard);
        }else {
            return "不详";
        }
    }

    public String getReplyCount(){
        if (replyCount==null){
            return "0";
        }else {
            return replyCount;
        }
    }

    public String getConsulterName(boolean isNameHint) {
        if (isNameHint) {
            return getPatNameHint();
        }
        return consulterName;
    }

    /**
     * Keeps the first character and replaces each later one with "*", so a three-character name
     * becomes its first character plus "**". A null name is set to "" and gives "".
     */
    private String getPatNameHint() {
        StringBuffer s1 = new StringBuffer();
        if (null == consulterName) consulterName = "";
        for (int i = 0; i < consulterName.length(); i++) {
            if (i == 0) {
                s1.append(consulterName.charAt(0));
            } else {
                s1.append("*");
            }
        }
        return s1.toString();
    }

    public String get48HowTime() {
        if (createTime == null) {
            return "";
        } else {
            long hour = ((System.currentTimeMillis() - createTime.getTime()) / 3600000);
            // Whole hours since createTime, by integer division by 3,600,000 ms, are taken from
            // 48. After 48 hours the value goes negative, e.g. 50 hours elapsed gives -2.
            long time = 48 - ((System.currentTimeMillis() - createTime.getTime()) / 3600000);

            return time + "小时";
        }
    }


    /**
     * 获得超时时长
     *
     * @return
     */
    public int getOverTime() {
        return payWaitSeconds;
    }

    /**
     * 操作时减时间
     */
    public void reduceTime() {
        // Stops at zero, so ticks after the wait has run out leave it at 0.
        if (payWaitSeconds <= 0) {
            return;
        }
        payWaitSeconds = payWaitSeconds - 1;
    }

    public String getPayFee(){
        // payFee is parsed as a number, 0 if parsing fails, and divided by 100 before formatting,
        // so "1250" is formatted as 12.5.
        return "付款"+ MoneyFormatUtil.format(NumberUtils.toDouble(payFee,0)/100);
    }
    public int getReplynum() {
        if(null==patReplyRemainNumber) return 0;
        return patReplyRemainNumber;
    }

    /**
     * 减少剩余回复次数
     */
    public void upDateReplynum() {
        // Null, 0 and -1 are left as they are, so the count stops at zero and -1 is never lowered;
        // any other value drops by one, e.g. 3 becomes 2.
        if (patReplyRemainNumber==null||patReplyRemainNumber == -1||patReplyRemainNumber == 0) {
            return;
        } else {
            patReplyRemainNumber = patReplyRemainNumber - 1;
        }
    }
}
