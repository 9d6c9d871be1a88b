/*
 * Event that carries the hospital admission notice object to subscribers.
 */
package com.app.ui.event;

import com.app.net.res.hospital.registered.YyghYyxx;

/** 入院通知事件**/
public class HospitalizedEvent extends BaseEvent {

    public YyghYyxx hospital;

}
