/*
 * Extends BaseReq with a preset service value and an id field left for the caller to set.
 */
package com.app.net.req.eye.knowledge;

import com.app.net.req.BaseReq;

public class KnowDetailsReq extends BaseReq {
    public String service = "smarthos.sns.knowledge.info";
    public String id;
}
