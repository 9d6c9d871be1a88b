/*
 * Request body with a consultId and no preset service; service starts null, so the caller sets it
 * for each call.
 */
package com.app.net.req.consult;

import com.app.net.req.BaseReq;

public class ConsultBusinessReq extends BaseReq {
    public String service;
    public String consultId;

}
