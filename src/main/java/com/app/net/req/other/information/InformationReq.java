/*
 * Paged request for news items, narrowed to one module by moduleId.
 */
package com.app.net.req.other.information;

import com.app.net.req.BasePager;

public class InformationReq extends BasePager {
    public String service = "smarthos.information.news.page";
    public String moduleId;
}
