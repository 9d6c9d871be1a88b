/*
 * Paged doctor search by department, keyword and consult type; the three Boolean sort flags stay
 * null unless set.
 */
package com.app.net.req.doc;

import com.app.net.req.BasePager;

public class SearchDocListReq extends BasePager {
    public String service = "smarthos.user.doc.search";
    public String deptId;
    public String keyWord;
    public String consultType;
    public Boolean orderByDocTitle;
    public Boolean orderByNum;
    public Boolean orderByScore;

}
