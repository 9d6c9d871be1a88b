/*
 * Request for a captcha when changing the mobile stored for the commpat given by commpatId.
 */
package com.app.net.req.other.code;

import com.app.net.req.BaseReq;

public class CodeModifyCardPhoneReq extends BaseReq {
    public String service = "smarthos.captcha.commpat.mobile.modify";

    public String commpatId;
    public String mobile;

}
