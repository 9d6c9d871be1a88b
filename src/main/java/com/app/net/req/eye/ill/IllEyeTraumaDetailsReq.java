/*
 * Extends BaseReq with a service field that starts as an empty string rather than null.
 */
package com.app.net.req.eye.ill;

import com.app.net.req.BaseReq;

public class IllEyeTraumaDetailsReq extends BaseReq {
    public String  service = "";
}
