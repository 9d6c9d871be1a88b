/*
 * Holds a booking order reply; getQhmm supplies the pick-up value and draws on numPassword when
 * qhmm is missing.
 */
package com.app.net.res.hospital.registered;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class BookOrderVo implements Serializable {

    /**
     * 订单ID
     */
    public String orderid;
    /**
     * 订单号码
     */
    public Integer bookNo;
    /**
     * 创建日期
     */
    public java.util.Date createTime;
    /**
     * 挂号费
     */
    public String treatfee;
    /**
     * 取号密码
     */
    public String qhmm;
    public String numPassword;
    public String ddid;


    /**
     * An empty or null qhmm, or the literal text "null", is overwritten with numPassword, so the
     * fallback stays on the object.
     */
    public String getQhmm() {
        if (TextUtils.isEmpty(qhmm) || "null".equals(qhmm)) {
            qhmm = numPassword;
        }
        return qhmm;
    }
}
