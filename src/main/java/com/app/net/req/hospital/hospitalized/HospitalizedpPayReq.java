/*
 * Extends BasePager with a preset service value and string fields for org and hospital ids,
 * patient and visit ids, the in-hospital record number, identity and medical card data, the
 * patient code and the pay mode.
 */
package com.app.net.req.hospital.hospitalized;

import com.app.net.req.BasePager;

public class HospitalizedpPayReq extends BasePager {


    private static final long serialVersionUID = 1L;
    public String service = "smarthos.yygh.ApiPrepaidInpatientGoldService.prepaidRecharge";

    public String orgid;
    public String patid;
    public String patvisitid;
    public String inhospitalrecordnumber;
    /**
     * Holds the amount as text, and no check on its format is made in this class.
     */
    public String payamount;
    public String patientidentitycardtype;
    public String patientidentitycardnumber;
    public String patientmedicalcardnumber;
    public String patientmedicalcardtype;
    public String patientcode;
    public String paymode;
    public String hosid;

}
