/*
 * A plain record of the single unread-count row: the total, the consultation count and the
 * plus-number count, with id as its key.
 */
package com.app.ui.model;

/**
 * 未读数（表 TABLE_NEW_MSG，只有一行）：消息总数、咨询、加号
 */
public class ConsultCountStats {

    public Long id;
    public int unreadCount;
    public int consultCount;
    public int plusCount;

    public int getConsultCount() {
        return consultCount;
    }

    public int getPlusCount() {
        return plusCount;
    }
}
