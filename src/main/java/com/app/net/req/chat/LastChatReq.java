package com.app.net.req.chat;

import com.app.net.req.BaseReq;

/**
 * The patient's conversations with the last message of each.
 */
public class LastChatReq extends BaseReq {
    public String service = "smarthos.follow.message.last.list";
}
