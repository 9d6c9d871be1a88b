package com.app.net.req.doc;

import com.app.net.req.BaseReq;

import java.util.List;

/**
 * A report sent to a doctor: text, month and the ids of uploaded pictures (null when none).
 */
public class PatReportReq extends BaseReq {
    public String service = "smarthos.user.pat.report.add";
    public String docId;
    public String compatId;
    public String description;
    public String year;
    public String month;
    public List<String> attaIdList;
}
