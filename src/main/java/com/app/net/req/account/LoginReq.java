/*
 * Request body for patient login by mobile number and password, with a device id; service is
 * preset.
 */
package com.app.net.req.account;

import com.app.net.req.BaseReq;

public class LoginReq extends BaseReq {
    public String service = "smarthos.user.pat.login";
    public String patMobile;
    public String patPassword;
    public String deviceId;
}
