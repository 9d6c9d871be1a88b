/*
 * Extends BasePager with a preset service value plus idcard, orgid, invoicenumber and patientcode
 * fields; patientcode also appears in ProjectPayCompleteReq.
 */
package com.app.net.req.hospital.pay;

import com.app.net.req.BasePager;

public class ProjectPayCompleteDetailsReq extends BasePager {


    private static final long serialVersionUID = 1L;

    public String service = "smarthos.yygh.ApiHosPayService.queryPayCostList";

    public String idcard;
    public String orgid;

    /**
     * 发票号
     */
    public String invoicenumber;

    /**
     * 医保结算号
     */
    public String patientcode;

}
