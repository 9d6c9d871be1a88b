/*
 * Serializable article detail filled by Jackson, which skips unknown keys. Four getters give an
 * empty string in place of missing text, so views can show them without null checks.
 */
package com.app.net.res.help;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HelpDetailsRes implements Serializable {
    public String id;
    public String title;//标题
    public String content;
    public String creatorId;//创建人ID
    public String creatorType;//创建人类型
    public Date createTime;//创建时间
    public String authorName;//作者名称
    public String newsType;//新闻类型
    public String sourceName;//文章来源
    public String sourceUrl;//文章地址
    public String viewCount;//阅读数量
    public String showIndex;
    public String likesCount;//点赞数量
    public String titleCoverImg;//标题封面图片

    /**
     * Replaces null with "" and stores it. An empty string from the server is kept as is.
     */
    public String getViewCount() {
        if (viewCount == null) {
            viewCount = "";
        }
        return viewCount;
    }

    public String getContent() {
        if (content == null) {
            content = "";
        }
        return content;
    }

    public String getTitleCoverImg() {
        if (titleCoverImg == null) {
            titleCoverImg = "";
        }
        return titleCoverImg;
    }

    /**
     * Unlike the getters above, this returns "" for both null and empty, and leaves the field
     * untouched.
     */
    public String getSourceName() {
        if (TextUtils.isEmpty(sourceName)) {
            return "";
        }
        return sourceName;
    }
}
