/*
 * Serializable record of one case detail, filled by Jackson, which ignores unknown JSON keys. It
 * holds a visit time and half-day, patient name, gender, phone, ID number, age, and an attachment
 * list.
 */
package com.app.net.res.eye.ill;

import com.app.net.res.other.loading.AttaRes;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IllEyeFundusDetailsRes implements Serializable {
    public String id;
    public String description;
    public Date visitingTime;//就诊时间
    public String visitingAmpm;
    /**
     * A flag kept as text, not a boolean.
     */
    public String hasAtta;//是否有附件
    public String compatName;//适配人姓名
    public String compatGender;//适配人性别
    public String compatMobile;//适配人手机号码
    public String compatIdcard;//适配人身份证号
    public String compatAge;//适配人年龄
    /**
     * Stays null when the JSON omits the key.
     */
    public List<AttaRes> attaList;//附件列表
}
