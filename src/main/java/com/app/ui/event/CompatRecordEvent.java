/*
 * Event that carries a common patient record together with a type code.
 */
package com.app.ui.event;

import com.app.net.res.pat.account.UserCommonPatRecord;

/** 就诊人事件 **/
public class CompatRecordEvent extends BaseEvent {

    public int type;

    public UserCommonPatRecord commonPatRecord;

}
