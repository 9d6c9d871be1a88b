/*
 * Request fetching one doctor–patient follow record by followDocpatId.
 */
package com.app.net.req.pat;

import com.app.net.req.BaseReq;

public class PatDetailReq extends BaseReq {
    public String service = "smarthos.follow.docpat.get";

    public String followDocpatId;


}
