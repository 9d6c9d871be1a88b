/*
 * A hospital record for the booking service as Jackson maps it. It holds ids, region codes, names,
 * contact data and configuration values as plain public fields and has no behaviour.
 */
package com.app.net.res.hospital.registered;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class YyghYyxx implements Serializable {
    /**
     * [预约挂号医院ID]
     */
    public String yyid;
    /**
     * [行政区域ID]
     * GB/T2260-2007 四级行政区域代码
     */
    public String regionAreaId;
    /**
     * [市级_行政区域ID]
     */
    public String cityAreaId;
    /**
     * [省级_行政区域ID]
     */
    public String provinceAreaId;
    /**
     * [医院名称]
     */
    public String yymc;
    /**
     * [医院地址]
     */
    public String yydz;
    /**
     * [咨询热线]
     */
    public String gkdh;
    public String gxsj;
    /**
     * [备注]
     */
    public String srm;
    /**
     * xsxh and yyzt are boxed Integer fields and may be null.
     */
    public Integer xsxh;
    /**
     * [记录状态]
     */
    public Integer yyzt;
    /**
     * [sp配置ID]
     */
    public String spId;
    /**
     * [sp医院ID]
     */
    public String spHosId;
    /**
     * [预约挂号api类型]
     */
    public String apiType;
    /**
     * [预约挂号医院id]
     */
    public String treebearId;
    /**
     * [医院代码](HospitalManagement)
     */
    public String yybm;

    public String yytp;

    public String yydj;


    public String yyjc;


    public String yyxz;


    public String yylb;


    public String yyms;


    public String qrcode;

    public String gwdz;


    public String jrsj;

    public String compatRecord;

    public String isCmcc;

    /**
     * numSpecifiedTime and bookCount are boxed and stay null when the JSON omits them, so they
     * need a null check before unboxing.
     */
    public Integer numSpecifiedTime;

    public Integer bookCount;
}
