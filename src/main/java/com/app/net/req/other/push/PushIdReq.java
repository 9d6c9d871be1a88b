package com.app.net.req.other.push;

import com.app.net.req.BaseReq;

/**
 * The push id of this device, stored with the logged-in patient.
 */
public class PushIdReq extends BaseReq {
    public String service = "smarthos.user.pat.pushid.modify";
    public String deviceId;
}
