/*
 * Holder that pairs a list of events with a target class and a consult id for a push refresh.
 */
package com.app.ui.getui;

import com.app.ui.event.BaseEvent;

import java.util.ArrayList;
import java.util.List;

public class PushRefresh {

	public List<BaseEvent> eventList = new ArrayList<BaseEvent>();

	public Class<?> cls;

	public String consultId;

}
