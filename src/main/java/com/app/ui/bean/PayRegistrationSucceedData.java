/*
 * Serializable holder of id, order id, pwd and hospital id for a paid registration.
 */
package com.app.ui.bean;

import java.io.Serializable;

/** 支付定单后数据 */
public class PayRegistrationSucceedData implements Serializable {

    public String id;
    public String orderId;
    public String pwd;
    public String hosId;
}
