/*
 * Extends BasePager with a preset service value and symptom, part and hospital ids, all held as
 * strings and null until set.
 */
package com.app.net.req.hospital.guide;

import com.app.net.req.BasePager;

public class SymptommapDetailsReq extends BasePager {

    private static final long serialVersionUID = 1L;

    public String service = "smarthos.appointment.part.symptom.detail";
    /**
     * 症状id
     */
    public String symId;
    /**
     * 部位id
     */
    public String partId;
    /**
     * 医院id
     */
    public String hosId;
}
