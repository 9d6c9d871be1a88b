/*
 * Request listing commpats; it adds no parameter beyond the service name.
 */
package com.app.net.req.pat.cards;

import com.app.net.req.BaseReq;

public class IllPatReq extends BaseReq {
    public String service = "smarthos.user.commpat.list";
}
