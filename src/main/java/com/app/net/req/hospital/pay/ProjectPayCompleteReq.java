/*
 * Extends BasePager with a preset service value and idcard, patientcode and orgid, all string
 * fields that start null.
 */
package com.app.net.req.hospital.pay;

import com.app.net.req.BasePager;

public class ProjectPayCompleteReq extends BasePager {


    private static final long serialVersionUID = 1L;

    public String service = "smarthos.yygh.ApiHosPayService.completePayList";

    public String idcard;
    public String patientcode;
    public String orgid;

}
