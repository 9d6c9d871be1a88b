/*
 * Asks for one page of doctors, using BasePager's page number and size.
 */
package com.app.net.req.doc;

import com.app.net.req.BasePager;

/**
 * Paged doctor list.
 */
public class DocListReq extends BasePager {
    public String service = "smarthos.user.doc.list.page";
}
