/*
 * Has the same field set as CheckReportReq and differs from it only in the preset service value.
 */
package com.app.net.req.hospital.check;

import com.app.net.req.BaseReq;

public class TestReportReq extends BaseReq {


    public String service = "smarthos.yygh.apiQueryInspectionService.selectCheckList";

    public String orgid;
    public String hosid;
    public String bdate;

    public String edate;

    public String idcard;

}
