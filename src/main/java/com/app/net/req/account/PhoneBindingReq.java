/*
 * Serializable request body for changing a patient's mobile number; it carries two captcha and cid
 * pairs, one plain and one prefixed with new.
 */
package com.app.net.req.account;

import com.app.net.req.BaseReq;

import java.io.Serializable;

public class PhoneBindingReq extends BaseReq implements Serializable {
    public String service = "smarthos.user.pat.mobile.modify";

    public String patMobile;
    public String captcha;
    public String cid;
    public String newCaptcha;
    public String newCid;


}
