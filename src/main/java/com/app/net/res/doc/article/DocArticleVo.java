/*
 * Gathers an article with its content, content blocks, doctor, title picture and follow record as
 * Jackson maps them.
 */
package com.app.net.res.doc.article;

import com.app.net.res.doc.DocRes;
import com.app.net.res.doc.FollowDocpat;
import com.app.net.res.eye.home.SysAdSetting;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocArticleVo implements Serializable {
    public DocArticle docArticle;
    public DocArticleContent content;
    public List<DocArticleContentApp> contentApps;
    public DocRes userDocVO;
    public String articleContent;
    public SysAdSetting titlePic;
    public FollowDocpat followDocpat;

    public boolean getFollow(){
        // Followed means a follow record came back; its fields are not checked.
        return followDocpat != null;
    }
}
