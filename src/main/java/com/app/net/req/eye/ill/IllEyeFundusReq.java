/*
 * Extends BaseReq with fields for a fundus appointment: visit time and half-day, description,
 * compatId and a list of attachment ids.
 */
package com.app.net.req.eye.ill;

import com.app.net.req.BaseReq;

import java.util.List;

public class IllEyeFundusReq extends BaseReq {


    /**
     * Preset at construction, but the field is public and not final, so any caller can overwrite
     * it.
     */
    public String service = "smarthos.appointment.fundus.add";
    /**
     * 就诊时间
     */
    public String visitingTime;
    /**
     * *就诊经过
     */
    public String description;
    /**
     * ***必传
     */
    public String compatId;
    /**
     * *就诊时间 上午/下午
     */
    public String visitingAmpm;
    /**
     * *附件列表
     */
    public List<String> attaIdsList;
}
