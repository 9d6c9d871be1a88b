/*
 * Extends BaseReq with an id and a service field, neither of which has a default.
 */
package com.app.net.req.eye.ill;

import com.app.net.req.BaseReq;

public class IllEyeFundusCancelReq extends BaseReq {

    /**
     * 预约ID
     */
    public String id;
    public String service;


}
