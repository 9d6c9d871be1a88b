/*
 * Request to pay for the consultation given by consultId, using payType.
 */
package com.app.net.req.other.pay;

import com.app.net.req.BaseReq;

public class PayReq extends BaseReq {
    public String service = "smarthos.consult.pay";
    public String consultId;
    public String payType;

}
