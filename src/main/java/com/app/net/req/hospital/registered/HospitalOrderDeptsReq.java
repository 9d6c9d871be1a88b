/*
 * Extends BaseReq with a preset service value and a single hosId field.
 */
package com.app.net.req.hospital.registered;

import com.app.net.req.BaseReq;

public class HospitalOrderDeptsReq extends BaseReq {


    public String service = "smarthos.yygh.ApiDepartmentService.oneClassDepartmentList";

    public String hosId;

}
