package com.app.net.req.doc;

import com.app.net.req.BasePager;

/**
 * Paged knowledge items of one doctor.
 */
public class DocKnowReq extends BasePager {
    public String service = "smarthos.sns.knowledge.doc.page";
    public String docId;
}
