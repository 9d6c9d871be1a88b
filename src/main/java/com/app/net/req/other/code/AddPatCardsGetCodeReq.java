/*
 * Request asking the server to send a captcha to mobile, for adding a commpat.
 */
package com.app.net.req.other.code;

import com.app.net.req.BaseReq;

public class AddPatCardsGetCodeReq extends BaseReq {
    public String service = "smarthos.captcha.commpat.add";

    public String mobile;

}
