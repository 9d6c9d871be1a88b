/*
 * Paged request body for knowledge items scoped by docId, hosId and moduleId; isRandomRefresh
 * starts false.
 */
package com.app.net.req.doc;

import com.app.net.req.BasePager;

public class DocKnowPlteDetailsReq extends BasePager {
    public String service = "smarthos.sns.knowledge.moduleknowledge.page";
    public String docId;
    public String hosId;
    public String moduleId;
    public boolean isRandomRefresh;
}
