/*
 * Extends BaseReq with a preset service value and moduleName, id and newsTitle fields, all of
 * which start null.
 */
package com.app.net.req.help;

import com.app.net.req.BaseReq;

public class HelpDetailsReq extends BaseReq {
    /**
     * smarthos.information.news.info
     */
    public String service = "smarthos.information.news.info";
    public String moduleName;
    /**
     * 新闻id
     */
    public String id;
    /**
     * 新闻标题
     */
    public String newsTitle;
}
