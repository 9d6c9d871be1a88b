/*
 * Declares three Retrofit calls that post JSON bodies with caller-supplied headers to the same
 * app/ path. The calls therefore differ only in the request body they send and the type they
 * expect inside ResultObject.
 */
package com.app.net.manager.other.main;

import com.app.net.req.BaseReq;
import com.app.net.req.other.pay.PayRecordReq;
import com.app.net.req.other.pay.PayReq;
import com.app.net.res.ResultObject;
import com.app.net.res.other.main.MainRes;
import com.app.net.res.pay.PayRecordRes;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ApiMain {
    @POST("app/")
    Call<ResultObject<MainRes>> imageCode(@HeaderMap Map<String, String> map,
                                          @Body BaseReq req);

    /**
     * PayManager reads this call's obj as a plain String and returns it as its result.
     */
    @POST("app/")
    Call<ResultObject<String>> pay(@HeaderMap Map<String, String> map,
                                   @Body PayReq req);

    @POST("app/")
    Call<ResultObject<PayRecordRes>> payRecord(@HeaderMap Map<String, String> map,
                                               @Body PayRecordReq req);

}
