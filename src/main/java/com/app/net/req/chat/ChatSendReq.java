/*
 * Request body for adding a message under the given followId, with content, message type and
 * duration, all sent as strings.
 */
package com.app.net.req.chat;

import com.app.net.req.BaseReq;

public class ChatSendReq extends BaseReq {
    public String service = "smarthos.follow.message.add";
    public String followId;
    public String msgContent;
    public String msgType;
    public String duration;

}
