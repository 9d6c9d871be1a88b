package com.app.test;

import java.util.Date;

/**
 * Plain sample holder for one chat message (TestManager.getChat).
 */
public class ChatMessageTest {
    public String msgType;
    public String replierType;
    public Date replyTime;
    public String replyContent;
}
