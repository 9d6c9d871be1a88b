/*
 * Serializable carrier for an exam fee payment: hospital, comma-separated bill numbers, pay type,
 * patient ids and name, and the total in yuan.
 */
package com.app.ui.bean;

import java.io.Serializable;

/**
 * 检查检验缴费：所选账单和就诊人
 */
public class PayBillBean implements Serializable {

    public String hosId;
    /** 账单号，逗号分隔 **/
    public String billNos;
    public String payType;
    public String patId;
    public String patName;
    public String illPatId;
    /** 合计金额（元） **/
    public double amount;
}
