package com.app.net.req.doc;

import com.app.net.req.BaseReq;

/**
 * The patient's 医+ applications.
 */
public class DocPlusApplyListReq extends BaseReq {
    public String service = "smarthos.plus.apply.list";
}
