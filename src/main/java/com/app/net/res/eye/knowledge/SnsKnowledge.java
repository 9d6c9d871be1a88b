/*
 * Serializable record of one uploaded article, filled by Jackson, which ignores unknown keys. Its
 * two counters are private, and their getters never return null.
 */
package com.app.net.res.eye.knowledge;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SnsKnowledge implements Serializable {
    public String id;
    public String description;
    public String knowTitle;//知识名称
    public String hosId;//医院编码
    public String docId;//上传人ID
    public boolean isRecommend;//是否推荐
    public String knowUrl;//内容连接地址
    /**
     * likes and readNum are reached only through their getters and setters. A null count becomes 0
     * on read.
     */
    private Integer likes;//点赞数量
    private Integer readNum;//阅读量
    public Date createTime;//上传时间

    /**
     * Writes 0 into the field when it is null, so later reads see 0 without the check.
     */
    public Integer getLikes() {
        if (likes == null) {
            likes = 0;
        }
        return likes;
    }

    public void setLikes(Integer likes) {
        this.likes = likes;
    }

    public Integer getReadNum() {
        if (readNum == null) {
            readNum = 0;
        }
        return readNum;
    }

    public void setReadNum(Integer readNum) {
        this.readNum = readNum;
    }


}
