/*
 * Extends BaseReq with a preset service value and schid, hosid, ampm and sfSsPb fields; the sfSsPb
 * flag parallels isSspb in DeptDocReq.
 */
package com.app.net.req.hospital.registered;

import com.app.net.req.BaseReq;

public class NumberReq extends BaseReq {
    public String service = "smarthos.yygh.apiQueryNumberService.selectNum";
    /**
     * 班次id
     */
    public String schid;
    public String hosid;
    /**
     * a-上午
     * p-下午
     * e-晚上
     */
    public String ampm;
    /**
     * Y-是三甲排班
     */
    public String sfSsPb;

}
