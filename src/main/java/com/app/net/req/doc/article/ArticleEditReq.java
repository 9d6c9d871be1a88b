/*
 * Article content, title, id, picture url and isGrade flag, with no preset service name.
 */
package com.app.net.req.doc.article;

import com.app.net.req.BaseReq;

public class ArticleEditReq extends BaseReq {
    public String content;
    public String title;
    public String id;
    public boolean isGrade;
    public String picUrl;
}
