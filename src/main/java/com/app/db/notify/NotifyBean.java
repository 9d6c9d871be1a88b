package com.app.db.notify;

/**
 * 推送通知记录：每个咨询（或随访）一条，记下它占用的通知 id
 */
public class NotifyBean {

    public Long id;
    public String consultId;
    public int notifyId;

    public int getNotifyId() {
        return notifyId;
    }
}
