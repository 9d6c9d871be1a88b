/*
 * Extends BaseReq with a preset service value plus orgid, hosid and assayno strings, which start
 * null.
 */
package com.app.net.req.hospital.check;

import com.app.net.req.BaseReq;

public class CheckDetailReq extends BaseReq {


    public String service = "smarthos.yygh.apiQueryInspectionService.selectExamInfo";

    public String orgid;
    public String hosid;
    public String assayno;
}
