/*
 * One entry of the user's booking records as Jackson maps it, with display helpers and two pieces
 * of local state. time is a countdown in seconds, seeded lazily from remainTime and lowered by
 * setTimeSubtract. state is a derived code that stays 0 until initState maps orderid or id,
 * together with orderState, onto it. setState can preset state, and initState then leaves it
 * unchanged.
 */
package com.app.net.res.hospital.registered;

import android.text.TextUtils;

import com.app.utiles.other.NumberUtils;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

// 我的预约挂号
@JsonIgnoreProperties(ignoreUnknown=true)
public class GhBespeakList implements Serializable {

    //排班id
    public String schid;
    // 医院名称
    public String hospitalname;
    //订单id
    public String orderid;
    //预约开始时间
    public String visittime;
    //科室名
    public String deptname;
    //剩余多少秒可以取号
    public String remainTime;
    //挂号费
    public String treatfee;
    //挂号序号
    public String numno;
    public String numtime;
    //订单状态
    public String orderState;
    //是否付费
    public String paystate;//是否付费 0是已付费 1.未付费
    //医生名
    public String docname;
    //患者姓名
    public String patname;
    //科室id
    public String deptid;
    //医生id
    public String docid;
    //就诊人id
    public String jzrid;

    public String mobileno;
    //挂号费用
    public String regfee;
    //就诊卡号
    public String id;
    // 取号密码
    public String qhmm;
    // 就诊人证件号码
    public String idcard;
    //交易流水
    public String hzid;
    // 挂号日期
    public String numdate;
    //上下午id
    public String ampm;
    //医院id
    public String orgid;
    //患者id
    public String patid;
    private int state;//自定义还是
    /**
     * -1 marks the countdown as not yet read from remainTime.
     */
    private int time = -1;

    /**
     * While time is negative it is read again from remainTime, with 0 as the fallback. A negative
     * result such as -5 is stored as 0.
     */
    public int getTime() {
        if (time < 0) {
            time = NumberUtils.toInt(remainTime, 0);
        }
        if (time < 0) {
            time = 0;
        }
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Stops at 0. Otherwise it seeds time from remainTime if needed and counts down by one, so
     * remainTime "3" becomes 2 on the first call. Starting from remainTime "0" leaves time at -1,
     * which getTime reads again as 0.
     */
    public void setTimeSubtract() {
        if (time == 0) {
            return;
        }
        time = getTime();
        time--;
    }

    //挂号日期和就诊日期拼接完整
    public String getAMPM() {
        String date = "";
        // A numdate of at least 8 characters is reformatted from its first eight as yyyy-MM-dd, so
        // "12345678" becomes "1234-56-78"; shorter values drop the date. ampm "1" or "2" adds the
        // half-day label, and numno is always appended.
        if (!TextUtils.isEmpty(numdate) && numdate.length() >= 8) {
            date = numdate.substring(0, 4);
            date += "-" + numdate.substring(4, 6);
            date += "-" + numdate.substring(6, 8);
        }
        if ("1".equals(ampm)) {
            date += ("    上午");
        }
        if ("2".equals(ampm)) {
            date += ("    下午");
        }
        date += ("    " + numno + "号");
        return date;
    }

    //网上预约状态
    public int getState() {
        return state;
    }

    public void setState( int state) {
        this.state = state;
    }

    @JsonIgnore
    public void initState() {
        // A non-zero state, whether preset or left by an earlier call, is kept. When no rule
        // matches, state stays 0 and the next call evaluates again.
        if (state != 0) {
            return;
        }

        // Records with an orderid are mapped to 1 through 4 before any id-based rule is tried, so
        // orderid takes priority over id.
        if (!TextUtils.isEmpty(orderid) && "0".equals(orderState)) {
            state = 1;
            return;
        }

        if (!TextUtils.isEmpty(orderid) && "-1".equals(orderState)) {
            // 未支付,订单过期
            state = 2;
            return;
        }

        if (!TextUtils.isEmpty(orderid) && "1".equals(orderState)) {
            // 支付完成,未取号(跳转到未取可取号页)
            state = 3;
            return;
        }

        if (!TextUtils.isEmpty(orderid) && "2".equals(orderState)) {
            // 取号完成(跳转到未取可取消页面)
            state = 4;
            return;
        }

        // When no orderid rule matched, a non-empty id with orderState 0 through 5 maps to 11
        // through 16.
        if (!TextUtils.isEmpty(id) && "0".equals(orderState)) {
            // 上午时间未取号过期
            state = 11;
            return;
        }

        if (!TextUtils.isEmpty(id) && "1".equals(orderState)) {
            // 医院退号
            state = 12;
            return;
        }

        if (!TextUtils.isEmpty(id) && "2".equals(orderState)) {
            // 患者退号
            state = 13;
            return;
        }

        if (!TextUtils.isEmpty(id) && "3".equals(orderState)) {
            // 取号完成,诊断
            state = 14;
            return;
        }

        if (!TextUtils.isEmpty(id) && "4".equals(orderState)) {
            // 医院停诊
            state = 15;
        }

        if (!TextUtils.isEmpty(id) && "5".equals(orderState)) {
            // 停诊退号
            state = 16;
        }
    }

    /**
     * An empty docname is replaced by the fixed label, and the label is stored.
     */
    public String getDocname() {
        if (TextUtils.isEmpty(docname)) {
            docname = "普通号";
        }
        return docname;
    }
    /**
     * Only null becomes an empty string; an empty value is returned as it is.
     */
    public String getHospitalname() {
        if (hospitalname == null) {
            hospitalname = "";
        }
        return hospitalname;
    }

}
