/*
 * Event that carries only a type code for refreshing after an examination payment.
 */
package com.app.ui.event;

/** 支付刷新事件 **/
public class PayExamineEvent extends BaseEvent {

	public int type;
}
