/*
 * Title, id and author of an article, mapped by Jackson with unknown properties ignored.
 */
package com.app.net.res.doc.article;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ArticleBean implements Serializable {
    public String title;//	string
    public String articleId;//	string
    public String author;//	string
}
