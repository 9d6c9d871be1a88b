/*
 * Request adding a scored text comment to one module item.
 */
package com.app.net.req.pat.comment;

import com.app.net.req.BaseReq;

public class PatConsultCommentReq extends BaseReq {
    public String service = "smarthos.system.comment.add";
    public String moudleId;//	模块标识ID(病历/会诊单/随访计划)	String
    public String sysModuleType;//	模块类型(病历/会诊单/随访计划)	String
    public String consultInfoType;
    /**
     * An int, so it is 0 rather than null if never set.
     */
    public int score;//评分
    public String content;//评论内容
}
