package com.app.net.req.other.code;

import com.app.net.req.BaseReq;

/**
 * Code for a booked registration of one card holder.
 */
public class CodeRegisterReq extends BaseReq {
    public String service = "smarthos.captcha.book.register";
    public String compatId;
    public Integer bookHosId;
    public Integer bookNumId;
}
