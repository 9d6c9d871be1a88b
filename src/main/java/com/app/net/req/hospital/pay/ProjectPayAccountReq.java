/*
 * Extends BasePager with a preset service value, an identificationNumbers string and an orgid,
 * neither of which is given a default.
 */
package com.app.net.req.hospital.pay;

import com.app.net.req.BasePager;

public class ProjectPayAccountReq extends BasePager {


    private static final long serialVersionUID = 1L;

    public String service = "smarthos.yygh.ApiHosPayService.clinicPayPreSettlement";

    public String identificationNumbers;
    /**
     * 医院id
     */
    public String orgid;

}
