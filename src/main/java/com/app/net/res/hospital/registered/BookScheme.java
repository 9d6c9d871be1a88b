/*
 * One bookable schedule slot as Jackson maps it, with getters that format values and fill in
 * defaults. getTime builds a display string once from schemeDate, schemeAmpm and weekNo and caches
 * it in time. getNumUnlock and getBookFee write 0 into their fields when those fields are null.
 */
package com.app.net.res.hospital.registered;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class BookScheme implements Serializable {
    /**
     * 排班ID
     */
    public Integer bookSchemeId;
    /**
     * 第三方排班唯一ID
     */
    public Long platSchemeId;
    /**
     * 第三方医生ID
     */
    public String platDocId;
    /**
     * 挂号医院ID
     */
    public Integer bookHosId;
    /**
     * 第三方科室ID
     */
    public String platDeptId;
    /**
     * 挂号科室ID
     */
    public Integer bookDeptId;
    /**
     * 挂号医生ID
     */
    public Integer bookDocId;
    /**
     * 挂号费
     */
    public Integer bookFee;
    /**
     * 该字段为yyyyMMdd格式，可能没有时间
     */
    public String schemeDate;
    /**
     * 排班日期存在上下午am pm
     */
    public String schemeAmpm;

    /**
     * 总号数
     */
    public Integer numCount;
    /**
     * 可挂号
     */
    public Integer numUnlock;
    /**
     * 在等待人数
     */
    public Integer numWait;
    /**
     * 排班信息-可能没有
     */
    public String hosSchemeId;
    /**
     * 第三方挂号地址-可能没有
     */
    public String bookAddress;
    /**
     * 信息表ID
     */
    public Boolean onlineScheme;
    /**
     * 周number
     */
    public Integer weekNo;

    public String docTitle;
    public String docSex;
    public String deptName;
    public String docName;


    //自己构造
    public int schemeStats;//0未开始  0 不可用 1可用 2过期


    /**
     * schemeDate must be non-null because split is called on it, and only the part before the
     * first space is kept. Example: weekNo 3 with schemeAmpm "am" gives "<date>  周三  上午".
     */
    public String getTime() {

        if (TextUtils.isEmpty(time)) {
            String[] date = schemeDate.split(" ");
                String ampm = "";
            // Only the exact text "am" gives 上午; "pm", null or anything else gives 下午.
            if ("am".equals(schemeAmpm)) {
                ampm = "上午";
            } else {
                ampm = "下午";
            }
            time = date[0];

            // A null weekNo is stored as 0, which matches no case below, so the weekday part is
            // left out.
            if (weekNo == null) {
                weekNo=0;
            }
            String weekru = "";
            switch (weekNo) {
            case 1:
                weekru = "一";
                break;
            case 2:
                weekru = "二";
                break;
            case 3:
                weekru = "三";
                break;
            case 4:
                weekru = "四";
                break;
            case 5:
                weekru = "五";
                break;
            case 6:
                weekru = "六";
                break;
            case 7:
                weekru = "日";
                break;
            }
            if (!TextUtils.isEmpty(weekru)) {
                time += "  周" + weekru;
            }
            time += "  " + ampm;
        }

        return time;
    }

    /**
     * A null numUnlock is stored as 0 before unboxing, so the int return never throws.
     */
    public int getNumUnlock() {
        if (numUnlock == null) {
            numUnlock = 0;
        }
        return numUnlock;
    }

    public int getBookFee() {
        if (bookFee == null) {
            bookFee = 0;
        }
        return bookFee;
    }

    /**
     * Cache for getTime; once it is set, later changes to schemeDate, schemeAmpm or weekNo are not
     * reflected.
     */
    private String time;
}
