/*
 * Event that carries a consult id, a consult type string and a type code.
 */
package com.app.ui.event;

/** 咨询推送事件 **/
public class PushConsultEvent extends BaseEvent {

    public int type;

    public String consultType;

    public String consultId;
}
