/*
 * Serializable request body that resets a patient password, sending the new password together with
 * the captcha and cid fields.
 */
package com.app.net.req.account;

import com.app.net.req.BaseReq;

import java.io.Serializable;

public class PasswordForgetReq extends BaseReq implements Serializable {
    public String service = "smarthos.user.pat.passowrd.reset";

    public String patPassword;
    public String cid;
    public String captcha;


}
