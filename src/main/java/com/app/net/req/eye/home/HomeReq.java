/*
 * Request for the patient home page; the service string selects the server operation.
 */
package com.app.net.req.eye.home;

import com.app.net.req.BaseReq;

/**
 * 首页请求
 */
public class HomeReq extends BaseReq {
    public String service = "smarthos.user.pat.index";
}
