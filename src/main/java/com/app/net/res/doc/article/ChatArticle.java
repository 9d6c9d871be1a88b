/*
 * The same three article fields as ArticleBean, mapped by Jackson with unknown properties ignored.
 */
package com.app.net.res.doc.article;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChatArticle implements Serializable {
    public String title;
    public String articleId;
    public String author;

}
