/*
 * Deserialized news article. Two getters build subtitle strings from createTime formatted with
 * DateUtils.DATE_TIME_PATTERN: one prefixes the author name, the other appends the view count.
 */
package com.app.net.res.eye.home;

import android.text.TextUtils;

import com.app.utiles.date.DateUtils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/*
 * 资讯
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class News implements Serializable{

    public String id;

    /**
     *  内容
     */
    public String content;
    /**
     * 创建时间
     */
    public Date createTime;
    /**
     * 是否启用
     */
    public boolean enabled;

    public Date modifyTime;

    /**
     * 标签名
     */
    public String tagName;
    /**
     * 标题封面图
     */
    public String titleCoverImg;
    /**
     * 是否置顶
     */
    public String top;
    public int viewCount;
    /**
     * 用来自定义排序
     */
    public String showIndex;
    /**
     * 是否点赞
     */
    public String isLikes;
    /**
     * 点赞数
     */
    public String likesCount;
    /**
     * 来源链接
     */
    public String sourceUrl;
    /**
     * 来源名称
     */
    public String sourceName;

    /**
     * 标题
     */
    public String title;

    /**
     * 资讯类型
     */
    public String newsType;

    /**
     * 作者
     */
    public String authorName;

    /**
     * Built from authorName and createTime only, not from the sourceName field. An empty author
     * gives the time alone; otherwise the author, three spaces, then the time.
     */
    public String getSourceName() {
        String time = DateUtils.format(createTime,DateUtils.DATE_TIME_PATTERN);
        if(TextUtils.isEmpty(authorName)) {
            return time;
        }
        return authorName + "   " + time;
    }
    /**
     * For example, a viewCount of 12 gives the formatted time, four spaces, then 阅读:12.
     */
    public String getSomething() {
        String time = DateUtils.format(createTime,DateUtils.DATE_TIME_PATTERN);
        return time + "    阅读:" + viewCount;
    }
}
