/*
 * Extends BasePager with a preset service value and state, orgid, medicalprescription and
 * identificationnumber fields; state has no default, and no allowed values are fixed here.
 */
package com.app.net.req.hospital.pay;

import com.app.net.req.BasePager;

public class ProjectPayDetailsReq extends BasePager {


    private static final long serialVersionUID = 1L;

    public String service = "smarthos.yygh.ApiHosPayService.queryPayInfo";

    public String state;
    public String orgid;

    /**
     * 处方号
     */
    public String medicalprescription;
    /**
     * 就诊卡号
     */
    public String identificationnumber;

}
