/*
 * Request that submits a captcha for checking, together with its cid.
 */
package com.app.net.req.other.code;

import com.app.net.req.BaseReq;

public class CheckCodeReq extends BaseReq {
    public String service = "smarthos.captcha.check";

    public String cid;
    public String captcha;
}
