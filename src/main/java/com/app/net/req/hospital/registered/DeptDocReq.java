/*
 * Extends BaseReq with a preset service value, deptId, date, hosId and isSspb fields, and an isPb
 * flag that starts as the string "0".
 */
package com.app.net.req.hospital.registered;

import com.app.net.req.BaseReq;

public class DeptDocReq extends BaseReq {


    public String service = "smarthos.yygh.ApiDoctorService.pblist";

    public String isPb = "0";
    /**
     * 科室主键id
     */
    public String deptId;

    /**
     * 日期
     */
    public String date;
    /**
     * 医院主键Id
     */
    public String hosId;
    /**
     * 是否是三甲排班
     */
    public String isSspb;
}
