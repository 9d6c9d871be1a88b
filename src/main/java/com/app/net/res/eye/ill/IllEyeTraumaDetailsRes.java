/*
 * Serializable record of one injury case, filled by Jackson, which ignores unknown keys. It holds
 * injury and visit times, place name and code, creator fields, patient identity fields, and an
 * attachment list.
 */
package com.app.net.res.eye.ill;

import com.app.net.res.other.loading.AttaRes;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IllEyeTraumaDetailsRes implements Serializable {
    public String id;
    public String description;
    public Date injuredTime;//受伤时间
    public Date visitingTime;//就诊时间
    public String areaName;//地点全路径名称
    public String areaCode;//地点编码
    public String creatorId;//档案创建人id
    public String creatorType;//档案创建人标识
    public String hasAtta;//是否有附件
    /**
     * Kept as a String, while injuredTime and visitingTime are Date, so Jackson copies it as raw
     * text.
     */
    public String createTime;//档案创建时间
    public String compatName;//适配人姓名
    public String compatGender;//适配人性别
    public String compatMobile;//适配人手机号码
    public String compatIdcard;//适配人身份证号
    public String compatAge;//适配人年龄
    /**
     * Null when the JSON has no attaList key.
     */
    public List<AttaRes> attaList;//附件列表
}
