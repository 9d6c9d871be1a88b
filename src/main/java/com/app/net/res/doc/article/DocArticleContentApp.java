/*
 * One content block of an article, linked by articleId, holding its type, raw and HTML forms, sort
 * position and audit fields.
 */
package com.app.net.res.doc.article;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocArticleContentApp implements Serializable{
	public String id;
	public String articleId;
	public String contentType;//: string 内容类型
	public String content;//: string 内容
	public String contentHtml;//: string 内容转HTML
	/**
	 * An Integer, so it is null when the response omits it.
	 */
	public Integer sort;//: integer 排序

	public Date createTime;
	public String creatorId;
	public String creatorType;
	public Date modifyTime;
	public String modifierId;
	public String modifierType;
	public Boolean enabled;
}
