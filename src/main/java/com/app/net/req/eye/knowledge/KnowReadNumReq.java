/*
 * Request to the knowledge read-count service, which identifies the item by id.
 */
package com.app.net.req.eye.knowledge;

import com.app.net.req.BaseReq;

/**
 * 阅读量请求
 */
public class KnowReadNumReq extends BaseReq{
    public String service = "smarthos.sns.knowledge.readnum";
    public String id;
}
