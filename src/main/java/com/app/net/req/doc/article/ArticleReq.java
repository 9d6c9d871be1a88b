/*
 * Request body listing the articles of the doctor given by docId.
 */
package com.app.net.req.doc.article;

import com.app.net.req.BaseReq;

public class ArticleReq extends BaseReq {
    public String service = "smarthos.doc.article.list";
    public String docId;
}
