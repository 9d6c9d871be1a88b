/*
 * Jackson-mapped article record with its doctor's id, name and avatar, the inline content, read
 * count and publish flags.
 */
package com.app.net.res.doc.article;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocArticle implements Serializable{

    public String id;//: string 文章ID
    public String title;//: string 标题
    public Date createTime;//: date-time 创建时间
    public Date modifyTime;
    public String remark;//: string 备注
    public boolean isGrade;//: boolean 是否推荐
    public boolean publish;//: boolean 是否对外
    public String titlePicId;//标题图片id
    public String docId;
    public String docName;
    public String docAvatar;
    public String content;
    public int readTimes;
    public String articleType;
    /**
     * A Boolean, so a response without this field leaves it null rather than false.
     */
    public Boolean enable;
}
