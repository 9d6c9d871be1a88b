package com.app.net.req.chat;

import com.app.net.req.BasePager;

/**
 * Paged messages of one followed conversation.
 */
public class ChatListReq extends BasePager {
    public String service = "smarthos.follow.message.list.page";
    public String followId;
}
