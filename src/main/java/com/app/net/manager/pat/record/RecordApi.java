/*
 * Declares the Retrofit calls for medical records: record changes, history read, history update
 * and the record list. All four POST to the same relative path "app/" with a header map and a
 * request body.
 */
package com.app.net.manager.pat.record;

import com.app.net.req.BaseReq;
import com.app.net.req.pat.records.RecordDetailsReq;
import com.app.net.req.pat.records.RecordHistoryUpdateReq;
import com.app.net.req.pat.records.RecordReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.record.RecordHistoryRes;
import com.app.net.res.pat.record.RecordVoRes;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface RecordApi {
    /**
     * RecordDetailsRequest uses this one call for add, modify and delete. The three differ only in
     * the service name and the fields set on the body.
     */
    @POST("app/")
    Call<ResultObject<RecordVoRes>> queryRecordDetails(@HeaderMap Map<String, String> header, @Body RecordDetailsReq reqBody);
    /**
     * Takes a bare BaseReq, because the history read sends only a service name.
     */
    @POST("app/")
    Call<ResultObject<RecordHistoryRes>> queryHistory(@HeaderMap Map<String, String> header, @Body BaseReq reqBody);
    @POST("app/")
    Call<ResultObject<RecordHistoryRes>> updateHistory(@HeaderMap Map<String, String> header, @Body RecordHistoryUpdateReq reqBody);
    @POST("app/")
    Call<ResultObject<RecordVoRes>> queryRecords(@HeaderMap Map<String, String> header, @Body RecordReq reqBody);
}
