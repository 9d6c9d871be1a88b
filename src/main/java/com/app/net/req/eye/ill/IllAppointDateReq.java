/*
 * Extends BaseReq with only a service field, which starts null and has no default.
 */
package com.app.net.req.eye.ill;

import com.app.net.req.BaseReq;

public class IllAppointDateReq extends BaseReq {
    public String service;
}
