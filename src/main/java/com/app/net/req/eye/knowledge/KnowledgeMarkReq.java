/*
 * Extends BaseReq with a preset service value and two separate string ids, knowledgeId and id,
 * both null until set.
 */
package com.app.net.req.eye.knowledge;

import com.app.net.req.BaseReq;

public class KnowledgeMarkReq extends BaseReq {
    /**
     * 用户对知识点“点赞”
     */
    public String service = "smarthos.sns.knowledge.likes";
    public String knowledgeId;
    public String id;
}
