/*
 * Extends BasePager with a preset service value and two sex-related string fields, sex and
 * partSex, neither given a default.
 */
package com.app.net.req.hospital.guide;

import com.app.net.req.BasePager;

public class PartReq extends BasePager {

    private static final long serialVersionUID = 1L;

    public String service = "smarthos.appointment.part.list";
    /**
     * 性别
     */
    public String sex;
    /**
     * 部分性别
     */
    public String partSex;
}
