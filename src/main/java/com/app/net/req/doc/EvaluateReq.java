/*
 * Paged request body for the comment list of one commentee, always under the preset module type.
 */
package com.app.net.req.doc;

import com.app.net.req.BasePager;

public class EvaluateReq extends BasePager {
    public String service = "smarthos.system.comment.list.page";
    public String sysModuleType = "CONSULT_INFO";//模块类型（固定）
    public String commenteeId;//点评对象id

}
