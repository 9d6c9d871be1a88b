package com.app.net.res.doc.article;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocArticleContent implements Serializable {
    public String id;//	string 主键ID
    public Date createTime;//	date-time 创建时间
    public String creatorId;//	string 创建人ID
    public String creatorType;//	string 创建人类型
    /**
     * Boxed flag, so a missing value stays null; check for null before unboxing.
     */
    public Boolean enabled;//	boolean 是否可用
    public Date modifyTime;//	date-time 修改时间
    public String modifierId;//	string 修改人ID
    public String modifierType;//	string 修改人类型
    public String content;//	string 内容
}
