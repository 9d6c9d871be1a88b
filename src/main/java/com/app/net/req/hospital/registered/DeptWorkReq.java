/*
 * Extends BaseReq with a preset service value and deptId and hosId strings that start null.
 */
package com.app.net.req.hospital.registered;

import com.app.net.req.BaseReq;

public class DeptWorkReq extends BaseReq {


    public String service = "smarthos.yygh.ApiDoctorService.ptpbinfo";
    /**
     * 科室主键id
     */
    public String deptId;

    public String hosId;

}
