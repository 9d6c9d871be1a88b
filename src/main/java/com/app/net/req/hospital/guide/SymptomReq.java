/*
 * Extends BasePager with a preset service value, gender and age held as strings, and partId as a
 * boxed Long that is null until set, whereas SymptommapDetailsReq carries partId as a String.
 */
package com.app.net.req.hospital.guide;

import com.app.net.req.BasePager;

public class SymptomReq extends BasePager {

    private static final long serialVersionUID = 1L;

    /**
     * smarthos.appointment.part.symptom
     */
    public String service = "smarthos.appointment.part.symptom";
    /**
     * 性别*
     * f-女
     * m-男
     */
    public String gender;
    /**
     * 年龄*
     */
    public String age;
    /**
     * 部位id
     */
    public Long partId;
}
