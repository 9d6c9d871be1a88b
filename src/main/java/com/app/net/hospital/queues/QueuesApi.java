/*
 * Retrofit declarations for the queue endpoints. Both methods POST to the same relative path
 * "app/", take caller-supplied headers and send the request object as the body, so only the body's
 * content tells the calls apart.
 */
package com.app.net.hospital.queues;

import com.app.net.req.hospital.queues.QueuesListReq;
import com.app.net.req.hospital.queues.QueuesRemindReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.queues.CallInfo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface QueuesApi {

    @POST("app/")
    Call<ResultObject<CallInfo>> getCallInfo(@HeaderMap Map<String, String> headerMap, @Body QueuesListReq req);

    /**
     * 排队呼号提醒设置
     */
    @POST("app/")
    Call<ResultObject<String>> remindQueue(@HeaderMap Map<String, String> headerMap, @Body QueuesRemindReq req);

}
