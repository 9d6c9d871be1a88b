/*
 * Event that carries a consult id, illness name, type code, and read, reply and praise counts as
 * text.
 */
package com.app.ui.event;

/** 咨询事件 **/
public class ConsultEvent extends BaseEvent {

    public int type;

    public String consultId;

    public String illnessName;

    /**readCount,replyCount,praiseCount**/
    public String readCount;
    public String replyCount;
    public String praiseCount;

}
