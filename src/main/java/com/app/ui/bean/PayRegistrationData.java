/*
 * Serializable holder for a registration payment's order id, amount text, hospital id and time.
 */
package com.app.ui.bean;

import java.io.Serializable;

/** 支付自定义数据 */
public class PayRegistrationData implements Serializable {

    public String orderId;
    /** 支付金额 **/
    public String price;
    /** 医院ID **/
    public String hosId;

    public long time;

}
