/*
 * A sub-department entry whose getters fall back between alternate fields and write the fallback
 * into the field.
 */
package com.app.net.res.hospital.registered;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class DeptsMinorRes implements Serializable {

    public String id;
    public String ksid;
    public String bzksid;
    public String ksmc;

    /**
     * An empty bzksid takes the value of id.
     */
    public String getBzksid() {
        if (TextUtils.isEmpty(bzksid)) {
            bzksid = id;
        }
        return bzksid;
    }

    /**
     * An empty deptName takes the value of ksmc; if both are empty, ksmc is returned as it stands,
     * possibly null.
     */
    public String getDeptName() {
        if (TextUtils.isEmpty(deptName)) {
            deptName = ksmc;
        }
        return deptName;
    }

    public String deptName;
    /**
     * [预约挂号医院ID]
     */
    public String yyid;
    public String HosId;

    public String ksms;

    public Boolean hasScheme;
}
