package com.app.net.req.doc;

import com.app.net.req.BaseReq;

/**
 * The doctors the patient follows.
 */
public class FocusDocListReq extends BaseReq {
    public String service = "smarthos.follow.docpat.list";
}
