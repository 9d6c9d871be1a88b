/*
 * Extends BaseReq with a preset service value, orgid and hosid, a bdate/edate pair and an idcard,
 * all held as strings.
 */
package com.app.net.req.hospital.check;

import com.app.net.req.BaseReq;

public class CheckReportReq extends BaseReq {


    public String service = "smarthos.yygh.apiQueryInspectionService.selectExamList";

    public String orgid;
    public String hosid;
    public String bdate;

    public String edate;

    public String idcard;

}
