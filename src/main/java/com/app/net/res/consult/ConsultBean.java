/*
 * Holds a consult record read from JSON, with unknown fields ignored, and maps its raw type code
 * to a display label.
 */
package com.app.net.res.consult;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 咨询实体类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultBean implements Serializable {
    public String consultId;
    public String consultContent;
    public String payFee;
    public String consultType;
    public int consultFee;

    public String getConsultType() {
        if (TextUtils.isEmpty(consultType)){
            return "咨询";
        }
        // Only these two codes get their own label; any other non-empty code shows the upgrade
        // prompt, and an empty or null code shows the generic label.
        if ("PLATFORMPIC".equals(consultType)){
            return "平台图文问诊";
        }else if ("ONE2ONEPIC".equals(consultType)){
            return "一对一图文";
        }else {
            return "请升级新版本查看";
        }
    }
}
