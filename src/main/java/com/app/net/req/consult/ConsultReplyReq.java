/*
 * Paged request body for posting a reply to a consult, holding the reply text and its content
 * type; isChoice defaults to true.
 */
package com.app.net.req.consult;

import com.app.net.req.BasePager;

public class ConsultReplyReq extends BasePager {
    public String service = "smarthos.consult.platform.pic.reply";
    public String consultId;
    public String replyContent;
    public String replyContentType;
    public boolean isChoice = true;

}
