/*
 * Extends BaseReq with fields for an ocular trauma entry: visit and injury times, area code,
 * compatId, description and a list of attachment ids. Only service has a preset value, so every
 * other field stays null unless assigned.
 */
package com.app.net.req.eye.ill;

import com.app.net.req.BaseReq;

import java.util.List;

public class IllEyeTraumaReq extends BaseReq {
    /**
     * 眼外伤
     */
    public String  service = "smarthos.appointment.oculartrauma.add";

    /**
     * *就诊时间
     */
    public String visitingTime;
    /**
     * *受伤时间
     */
    public String injuredTime;
    /**
     * *地区编码
     */
    public String areaCode;
    /**
     * ***必传
     */
    public String compatId;
    /**
     * *就诊经过
     */
    public String description;
    /**
     * 附件列表
     */
    public List<String> attaIdsList;
}
