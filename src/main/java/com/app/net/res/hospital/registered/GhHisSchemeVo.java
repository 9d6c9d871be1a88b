/*
 * Groups WsScheme schedule entries under one department and doctor as Jackson maps them; it has no
 * behaviour of its own.
 */
package com.app.net.res.hospital.registered;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class GhHisSchemeVo implements Serializable {
    /**
     * 科室id
     */
    public String ksid;
    /**
     * 科室名
     */
    public String ksmc;
    /**
     * 医生id
     */
    public String ysid;
    /**
     * 医生名
     */
    public String ysmc;
    /**
     * 排班集合
     */
    public List<WsScheme> schemeList;

}
