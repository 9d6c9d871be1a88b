/*
 * Event that carries a chat follow id, message text and a type code.
 */
package com.app.ui.event;

/** 聊天推送事件 **/
public class PushChatEvent extends BaseEvent {

	public int type;

	public String followId;

	public String msg;
}
