/*
 * Request binding the compat given by compatId; a cards-package class shares its simple name.
 */
package com.app.net.req.pat;

import com.app.net.req.BaseReq;

public class CompatBindReq extends BaseReq {
    public String service = "nethos.book.compat.bind";
    public String compatId;
}
