/*
 * Event that carries a health record bean with an id, type, content text and list index.
 */
package com.app.ui.event;

import com.app.net.res.pat.record.RecordVoRes;

/** 健康档案事件 **/
public class HealthRecordEvent extends BaseEvent {

    public String id;
    public int type;
    public String content;
    public int index;

    public RecordVoRes bean;
}
