package com.app.net.res.pay;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * 支付记录: what was paid to which doctor, when, how, and the amount in fen.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PayRecordRes implements Serializable {
    public String docName;
    public String docAvatar;
    public Date tradeTime;
    public String tradeAmount;
    public String incomeProject;
    public String payType;

    public String getIncomeProject() {
        return incomeProject;
    }

    public String getPayType() {
        if ("WECHAT".equals(payType))
            return "微信支付";
        if ("ALIPAY".equals(payType))
            return "支付宝支付";
        return payType;
    }
}
