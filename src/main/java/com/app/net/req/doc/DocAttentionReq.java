/*
 * Request body that adds a follow on the doctor named by docId.
 */
package com.app.net.req.doc;

import com.app.net.req.BaseReq;

public class DocAttentionReq extends BaseReq {
    public String service = "smarthos.follow.dp.add";
    public String docId;//医生Id
}
