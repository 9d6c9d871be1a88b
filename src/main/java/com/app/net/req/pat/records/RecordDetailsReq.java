/*
 * Body carrying a record's id, patId, medContent, attaList of attachments and medicalTime; it
 * declares no service field.
 */
package com.app.net.req.pat.records;

import com.app.net.req.BaseReq;

import java.util.List;

public class RecordDetailsReq extends BaseReq {
    public String id;
    public String patId;
    public String medContent;//	内容
    public List<String> attaList;//	附件集合
    public String medicalTime;
}
