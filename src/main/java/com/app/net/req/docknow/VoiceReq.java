/*
 * Paged request body with an id and payType and no preset service name.
 */
package com.app.net.req.docknow;

import com.app.net.req.BasePager;

public class VoiceReq extends BasePager {
    public String id;
    public String payType;
}
