/*
 * Extends BaseReq with a preset service value and a cityid field that starts null.
 */
package com.app.net.req.hospital.registered;

import com.app.net.req.BaseReq;

public class HospitalReq extends BaseReq {


    private static final long serialVersionUID = 1L;
    public String service = "smarthos.yygh.ApiHospitalService.areaHosList";

    /**
     * 区域
     */
    public String cityid;

}
