/*
 * Request body that asks for one consult's details by consultId, with isChoice defaulting to true.
 */
package com.app.net.req.consult;

import com.app.net.req.BaseReq;

public class ConsultDetailsReq extends BaseReq {
    public String service = "smarthos.consult.details";
    public String consultId;
    public boolean isChoice = true;

}
