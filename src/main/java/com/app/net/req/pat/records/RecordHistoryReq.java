/*
 * Request for a patient's medical history detail, keyed by patId.
 */
package com.app.net.req.pat.records;

import com.app.net.req.BaseReq;

/**
 * 既往史或者家族史请求
 */
public class RecordHistoryReq extends BaseReq {
    public String service = "smarthos.medical.info.detail";
    public String patId;
}
