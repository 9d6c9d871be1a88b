/*
 * Request body holding nothing but the preset service name for counting unhandled consults.
 */
package com.app.net.req.consult;

import com.app.net.req.BaseReq;

public class ConsultNohandleCountReq extends BaseReq {
    public String service = "smarthos.consult.nohandle.count";
}
