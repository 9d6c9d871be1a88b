package com.app.net.req.doc;

import com.app.net.req.BaseReq;

/**
 * One 医+ application, by id.
 */
public class DocPlusApplyDetailReq extends BaseReq {
    public String service = "smarthos.plus.apply.detail";
    public String id;
}
