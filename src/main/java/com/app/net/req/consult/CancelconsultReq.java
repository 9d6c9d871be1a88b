/*
 * Request body that cancels a picture consult by consultId, with a disagreeReason string sent
 * alongside.
 */
package com.app.net.req.consult;

import com.app.net.req.BaseReq;

public class CancelconsultReq extends BaseReq {
    public String service = "smarthos.consult.pic.cancel";
    public String consultId;
    public String disagreeReason;
}
