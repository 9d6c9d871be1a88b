/*
 * Event that carries a doctor id and a code for following or unfollowing.
 */
package com.app.ui.event;

/** 关注/取消关注事件 **/
public class AttentionEvent extends BaseEvent {

    public int type;//0关注,//1取消关注

    public String docId;
}
