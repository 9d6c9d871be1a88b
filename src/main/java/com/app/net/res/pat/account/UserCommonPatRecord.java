/*
 * Links a contact patient to one hospital's medical record number. The getter shows a placeholder
 * text when no number is bound.
 */
package com.app.net.res.pat.account;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserCommonPatRecord implements Serializable{

    /**
     * 病案号id
     */
    public String compatId;
    /**
     * 患者id
     */
    public String patId;
    /**
     * 医院id
     */
    public String bookHosId;
    /**
     * 医院名称
     */
    public String bookHosName;
    /**
     * 病案号
     */
    public String compatRecord;
    public String getCompatRecord() {
        // An empty or null record number shows the "暂未绑定病案号" placeholder in place of the number.
        return TextUtils.isEmpty(compatRecord)? "暂未绑定病案号":compatRecord;
    }

}
