/*
 * Event that carries a visit card patient, its index, a phone number and a type.
 */
package com.app.ui.event;

import com.app.net.res.pat.cards.IllPatRes;

/** 就诊卡事件 **/
public class PatCardEvent extends BaseEvent {

    public int index;

    public IllPatRes pat;

    public int type;

    public String phone;

}
