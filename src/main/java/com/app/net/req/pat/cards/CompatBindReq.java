/*
 * Request binding the record of commpatId at the hospital given by bookHosId.
 */
package com.app.net.req.pat.cards;

import com.app.net.req.BaseReq;

public class CompatBindReq extends BaseReq {
    public String service = "smarthos.user.commpat.record.bind";
    public String commpatId;
    public String bookHosId;
}
