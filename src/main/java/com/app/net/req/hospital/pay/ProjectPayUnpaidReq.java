/*
 * Extends BasePager with a preset service value, patient and visit ids, jzkh, orgid and a type
 * field. The type field is a plain string, so the two codes listed in its comment are not enforced
 * here.
 */
package com.app.net.req.hospital.pay;

import com.app.net.req.BasePager;

public class ProjectPayUnpaidReq extends BasePager {


    private static final long serialVersionUID = 1L;

    public String service = "smarthos.yygh.ApiHosPayService.queryPendPayList";


    public String patid;
    public String patvisitid;
    /**
     * 挂号就诊卡号
     */
    public String jzkh;
    /**
     * 医院id
     */
    public String orgid;
    /**
     * 200010//就诊卡 200011//缴费账户
     */
    public String type;

}
