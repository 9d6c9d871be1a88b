/*
 * Extends BasePager rather than BaseReq and adds a preset service value, symptom and hospital ids,
 * and detailId, which is a list rather than a single string.
 */
package com.app.net.req.hospital.guide;

import com.app.net.req.BasePager;

import java.util.List;

public class DeptsReq extends BasePager {

    private static final long serialVersionUID = 1L;

    public String service = "smarthos.appointment.part.dept";
    /**
     * 分区id
     */
    public List<String> detailId;
    /**
     * 症状id
     */
    public String symId;
    /**
     * 医院id
     */
    public String hosId;
}
