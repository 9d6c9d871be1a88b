/*
 * Extends BasePager with a preset service value, an identity card number and type, and hosid and
 * orgid, all strings with no defaults.
 */
package com.app.net.req.hospital.hospitalized;

import com.app.net.req.BasePager;

public class HospitalizedpPayRecordReq extends BasePager {


    private static final long serialVersionUID = 1L;

    public String service = "smarthos.yygh.ApiPrepaidInpatientGoldService.queryRechargeRecord";

    public String patientidentitycardnumber;
    public String patientidentitycardtype;
    public String hosid;
    public String orgid;

}
