/*
 * Serializable request body for patient registration, holding name, password, ID card number,
 * captcha, cid and device id under a preset service name.
 */
package com.app.net.req.account;

import com.app.net.req.BaseReq;

import java.io.Serializable;

public class RegisterReq extends BaseReq implements Serializable {
    public String service = "smarthos.user.pat.register";

    public String patName;
    public String patPassword;
    public String patIdcard;
    public String captcha;
    public String cid;
    public String deviceId;

}
