/*
 * Request changing the patient's own name, avatar, ID card number and area code.
 */
package com.app.net.req.pat.details;

import com.app.net.req.BaseReq;

public class PatUpdateReq extends BaseReq {
    public String service = "smarthos.user.pat.infomation.modify";

    public String areaCode;
    public String patName;
    public String patAvatar;
    public String patIdcard;
}
