/*
 * Holds one medical report record, with its patient identity, the report name and URL, and audit
 * ids and times; unknown JSON keys are skipped.
 */
package com.app.net.res.hospital.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown =true)
public class ReportRes {
    public String id;
    public String modifierId;
    public String creatorId;
    public String hosId;
    public String compatName;
    public String compatIdcard;
    public String compatMobile;
    public String compatGender;
    public String reportName;
    public String reportUrl;
    public Date modifyTime;
    public Date createTime;
}
