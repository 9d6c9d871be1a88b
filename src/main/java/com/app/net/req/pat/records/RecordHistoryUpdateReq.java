/*
 * Request updating four free-text history fields: allergy, past illness, family illness and
 * present illness.
 */
package com.app.net.req.pat.records;

import com.app.net.req.BaseReq;

public class RecordHistoryUpdateReq extends BaseReq {
    public String service = "smarthos.medical.info.modify";

    public String allergyHistory;//	过敏史
    public String pastHistory;//	既往疾病史
    public String familyHistory;//	家族疾病史
    public String presentingComplaint;//	现病史

}
