/*
 * Request body carrying only a mobile number; it declares no service field of its own.
 */
package com.app.net.req.account;

import com.app.net.req.BaseReq;

public class VerificationCodeReq extends BaseReq {
    public String mobile;
}
