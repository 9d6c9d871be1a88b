/*
 * Event that carries an id and a type code.
 */
package com.app.ui.event.eye;

import com.app.ui.event.BaseEvent;

public class PlusEvent extends BaseEvent {

    public int type;

    public String id;

}
