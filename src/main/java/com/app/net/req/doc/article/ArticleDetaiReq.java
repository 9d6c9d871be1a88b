/*
 * Request body that fetches one article by id, with an isRead flag defaulting to false.
 */
package com.app.net.req.doc.article;

import com.app.net.req.BaseReq;

public class ArticleDetaiReq extends BaseReq {
    public String service = "smarthos.doc.article.detail";

    public String id;
    public boolean isRead;
}
