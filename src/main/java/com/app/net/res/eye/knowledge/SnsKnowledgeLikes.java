/*
 * One like record on a knowledge item, naming its creator, the creator's type code and the liked
 * item.
 */
package com.app.net.res.eye.knowledge;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 知识点赞数据
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SnsKnowledgeLikes implements Serializable {
    public String id;
    public String creatorId;//创建者ID
    public String creatorType;//创建者分类 00=系统 01 = 医生 02=患者
    public String knowledgeId;//知识ID
    /**
     * The creation time is kept as the raw string received.
     */
    public String createTime;
}
