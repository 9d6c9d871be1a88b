/*
 * Extends BasePager with a preset service value, patient identity, medical card and code fields, a
 * costdate field, and org and hospital ids. Only medcardtype starts as an empty string, so it is
 * not null when left unset; every other field starts null.
 */
package com.app.net.req.hospital.hospitalized;

import com.app.net.req.BasePager;

public class HospitalizedpRriceReq extends BasePager {


    private static final long serialVersionUID = 1L;

    public String service = "smarthos.yygh.ApiPrepaidInpatientGoldService.queryDailyHospitalizationList";

    /**
     * 身份证号码
     */
    public String patientidentitycardnumber;
    /**
     * 病历号
     */
    public String medcardno;
    /**
     * 病历类型
     */
    public String medcardtype="";
    public String patientcode;
    /**
     * 身份证类型
     */
    public String idcardtype;
    /**
     * 借用字段
     */
    public String costdate;
    public String orgid;
    public String hosid;

}
