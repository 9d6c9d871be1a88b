/*
 * Mirrors DeptWorkReq, with docId in place of deptId and a different preset service value.
 */
package com.app.net.req.hospital.registered;

import com.app.net.req.BaseReq;

public class DocWorkReq extends BaseReq {


    public String service = "smarthos.yygh.ApiDoctorService.yspbinfo";
    /**
     * 医生主键id
     */
    public String docId;
    public String hosId;

}
