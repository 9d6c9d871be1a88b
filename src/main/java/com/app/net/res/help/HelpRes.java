/*
 * Serializable article summary with the same fields as HelpDetailsRes except newsType. It has no
 * getters, so missing values stay null and callers must check them.
 */
package com.app.net.res.help;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HelpRes implements Serializable {
    public String id;
    public String title;//标题
    public String content;
    public String creatorId;//创建人ID
    public String creatorType;//创建人类型
    public Date createTime;//创建时间
    public String authorName;//作者名称
    public String sourceName;//文章来源
    public String sourceUrl;//文章地址
    /**
     * Counts here are text, not numbers.
     */
    public String viewCount;//阅读数量
    public String showIndex;
    public String likesCount;//点赞数量
    public String titleCoverImg;//标题封面图片
}
