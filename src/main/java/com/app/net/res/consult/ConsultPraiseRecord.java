package com.app.net.res.consult;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultPraiseRecord implements Serializable {

    public String id; // 主键
    public String consultId; // 咨询ID
    public String userId; //	用户ID 医生ID/病患ID
    public String praiseTime; //	点赞时间
    public String creatorId; //	创建人ID 取值同userId
    public String creatorType; //	创建人类型 医生/病患
    public String transferId; //	转介绍ID
    public String receiverId; //	被帮助用户ID
    public String createTime; //	创建时间

}
