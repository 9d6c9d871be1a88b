/*
 * Request body that fetches the notice of the doctor given by docId.
 */
package com.app.net.req.doc.notice;

import com.app.net.req.BaseReq;

public class DocNoticeReq extends BaseReq {
    public String service = "smarthos.user.doc.notice.get";
    public String docId;
}
