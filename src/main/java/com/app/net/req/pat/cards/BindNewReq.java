/*
 * Request creating a new record for commpatId at the hospital given by bookHosId.
 */
package com.app.net.req.pat.cards;

import com.app.net.req.BaseReq;

public class BindNewReq extends BaseReq {
    public String service = "smarthos.user.commpat.record.new";

    public String commpatId;
    public String bookHosId;
}
