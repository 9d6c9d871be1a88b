/*
 * Event that carries a registration order id and a payment type code.
 */
package com.app.ui.event;

/** 挂号支付事件 **/
public class OrderPayEvent extends BaseEvent {

    public String orderId;
    public int type;
}
