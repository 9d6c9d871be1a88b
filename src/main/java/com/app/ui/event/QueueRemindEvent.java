/*
 * Event that carries a queue reminder's name, title, queue number, department and type.
 */
package com.app.ui.event;

/** 排队提醒事件**/
public class QueueRemindEvent extends BaseEvent {

    public String name;

    public String title;

    public String pdNumber;

    public String dept;

    public int type;

}
