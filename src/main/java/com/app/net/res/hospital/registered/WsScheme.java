/*
 * One clinic schedule entry as Jackson maps it, with getters that format values and fill in
 * defaults. getTime builds and caches a label from schdate, ampm and weekNum. getNumUnlock parses
 * numremain rather than reading the numUnlock field. getBookFee and getDocid rewrite fee and docid
 * in place.
 */
package com.app.net.res.hospital.registered;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

// 医院门诊
@JsonIgnoreProperties(ignoreUnknown=true)
public class WsScheme implements Serializable {

    //最大号数
    public String numcount;
    //剩余号数
    public String numremain;
    // 挂号费
    public String regfee;
    // 诊疗费
    public String fee;
    //机构id
    public String orgid;
    // 门诊科室id
    public String deptid;
    //门诊科室名字
    public String deptname;
    //门诊医生id
    private String docid;
    //门诊医生名字
    public String docname;
    // 排班日期
    public String schdate;
    // 门诊类型
    public String title;
    //上下班
    public String ampm;
    // 门诊排班记录id
    public String schid;
    public String weekNum;
    //类别 1 挂号(号源分) 2 收费(无号源分)
    public String categor;
    //第三方对客户开放状态
    public Boolean onlineScheme;
    public String bookAddress;
    public Long platSchemeId;
    public String platDocId;
    public String platDeptId;
    public Integer weekNo;
    private String schstate;

    public String docsex;


    private void setSchstate(String schstate) {
        this.schstate = schstate;
    }

    //门诊编号状态
    public String getSchstate() {
        return schstate;
    }

    /**
     * schdate must hold at least six characters, and ampm must be non-null because switching on a
     * null String throws NullPointerException. ampm "1", "2" and "3" give 上午, 下午 and 全天; any other
     * value gives an empty label.
     */
    public String getTime() {

        if (TextUtils.isEmpty(time)) {
            StringBuffer buffer = new StringBuffer(schdate);
            buffer.insert(4, "-");
            buffer.insert(7, "-");
            String date = buffer.toString();
            String w = "";
            switch (ampm) {
            case "1":
                w = "上午";
                break;
            case "2":
                w = "下午";
                break;
            case "3":
                w = "全天";
                break;
            }

            time = date;
            // weekNo is defaulted to 0 here but not used; the weekday text comes from weekNum as
            // given.
            if (weekNo == null) {
                weekNo=0;
            }
            String weekru = this.weekNum;
            if (!TextUtils.isEmpty(weekru)) {
                time += "  " + weekru;
            }
            time += "  " + w;
        }

        return time;
    }

    /**
     * numremain must be a decimal integer; null or any other text makes parseInt throw
     * NumberFormatException.
     */
    public int getNumUnlock() {
        return Integer.parseInt(numremain);
    }

    /**
     * Returns fee, not regfee; a null fee becomes "0", and that value is stored.
     */
    public String getBookFee() {
        if (fee == null) {
            fee = "0";
        }
        return fee;
    }

    /**
     * Cache for getTime; once it is built, field changes no longer affect the label.
     */
    private String time;

    public Integer numUnlock;
    public Integer numWait;
    public Integer bookSchemeId;

    public void setDocid(String docid) {
        this.docid = docid;
    }

    public String getDocid() {
        if ("0".equals(docid)) {
            //这里不合理 不考虑后台的错误数据
            docid = "";
        }
        return docid;
    }

}
