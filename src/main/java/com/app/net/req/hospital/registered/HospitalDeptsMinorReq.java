/*
 * Extends BaseReq with a preset service value and hosId and deptcode fields that start null.
 */
package com.app.net.req.hospital.registered;

import com.app.net.req.BaseReq;

public class HospitalDeptsMinorReq extends BaseReq {


    public String service = "smarthos.yygh.ApiDepartmentService.departmentList";

    /**
     * 医院主键id
     */
    public String hosId;
    /**
     * 科室编码
     */
    public String deptcode;

}
