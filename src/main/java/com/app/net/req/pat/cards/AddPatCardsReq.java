/*
 * Request adding a commpat by name and ID card number, carrying a captcha and its cid.
 */
package com.app.net.req.pat.cards;

import com.app.net.req.BaseReq;

public class AddPatCardsReq extends BaseReq {
    public String service = "smarthos.user.commpat.add";

    public String commpatName;
    public String commpatIdcard;
    public String captcha;
    public String cid;
}
