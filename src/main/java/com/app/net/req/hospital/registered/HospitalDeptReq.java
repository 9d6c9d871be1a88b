/*
 * Extends BaseReq with a preset service value and three primitive fields, so deptLevel starts at 0
 * and hasDept and hasDoc start at false rather than null.
 */
package com.app.net.req.hospital.registered;

import com.app.net.req.BaseReq;

public class HospitalDeptReq extends BaseReq {


    public String service = "smarthos.system.stddept.list";


    /**
     * 科室层级
     */
    public int deptLevel;
    /**
     * 是否有科室
     */
    public boolean hasDept;
    /**
     * 是否有医生
     */
    public boolean hasDoc;

}
