/*
 * Pairs an article with the doctor record that belongs to it, both mapped by Jackson.
 */
package com.app.net.res.doc.article;

import com.app.net.res.doc.DocRes;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocArticleMore implements Serializable{
    public DocRes userDocVO;
    public DocArticle docArticle;
}
