/*
 * Paged request listing the medical history records of patient patId.
 */
package com.app.net.req.pat.records;

import com.app.net.req.BasePager;

public class RecordReq extends BasePager {
    public String service = "smarthos.medical.history.list.page";//	病历列表
    public String patId;//	病人ID
}
