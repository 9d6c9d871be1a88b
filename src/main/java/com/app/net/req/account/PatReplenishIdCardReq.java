/*
 * Request body that sends a patient's ID card number under the idcard modify service.
 */
package com.app.net.req.account;

import com.app.net.req.BaseReq;

public class PatReplenishIdCardReq extends BaseReq {
    public String service = "smarthos.user.pat.idcard.modify";
    public String patIdcard;
}
