/*
 * Extends BasePager with a preset service value, patient and visit ids, ddid, patName and paymode,
 * none of which is given a default.
 */
package com.app.net.req.hospital.pay;

import com.app.net.req.BasePager;

public class ProjectPayReq extends BasePager {


    private static final long serialVersionUID = 1L;

    public String service = "smarthos.yygh.ApiHosPayService.pay";

    public String patid;
    public String patvisitid;
    /**
     * 缴费id（非就诊卡号）
     */
    public String ddid;
    public String patName;
    /**
     * Unlike the paymode in HospitalRegistrationReq, this one has no preset value and stays null
     * unless assigned.
     */
    public String paymode;

}
