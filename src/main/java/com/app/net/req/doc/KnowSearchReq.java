/*
 * Paged request body that searches knowledge entries by a single keyWord.
 */
package com.app.net.req.doc;

import com.app.net.req.BasePager;

public class KnowSearchReq extends BasePager {
    public String service = "smarthos.sns.knowledge.search";
    public String keyWord;

}
