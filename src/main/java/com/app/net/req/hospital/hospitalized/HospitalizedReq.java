/*
 * Extends BasePager with a preset service value and orgid, patid and patvisitid; the same patid
 * and patvisitid pair also appears in HospitalizedpPayReq.
 */
package com.app.net.req.hospital.hospitalized;

import com.app.net.req.BasePager;

public class HospitalizedReq extends BasePager {


    private static final long serialVersionUID = 1L;

    public String service = "smarthos.yygh.ApiPrepaidInpatientGoldService.zyryxx";

    public String orgid;
    /**
     * patpr_patid
     */
    public String patid;
    public String patvisitid;

}
