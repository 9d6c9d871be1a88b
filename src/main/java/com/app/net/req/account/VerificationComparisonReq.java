/*
 * Request body that submits a captcha with a cid to the captcha check service.
 */
package com.app.net.req.account;

import com.app.net.req.BaseReq;

public class VerificationComparisonReq extends BaseReq {
    public String service = "smarthos.captcha.check";
    public String cid;
    public String captcha;
}
