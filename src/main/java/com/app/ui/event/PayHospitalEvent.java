/*
 * Event that carries a type code and price for refreshing an inpatient payment.
 */
package com.app.ui.event;

/** 支付刷新事件 **/
public class PayHospitalEvent extends BaseEvent {

	public int type;

	public double price;

}
