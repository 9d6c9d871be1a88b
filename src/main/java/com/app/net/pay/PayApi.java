/*
 * Declares the two payment calls, both POSTs to "app/". createPayOrder returns a String result,
 * and queryPayRecord returns PayRecordRes, whose page and list PayRecordRequest reads.
 */
package com.app.net.pay;

import com.app.net.req.other.pay.PayRecordReq;
import com.app.net.req.other.pay.PayReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pay.PayRecordRes;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface PayApi {

    /** 创建订单 */
    @POST("app/")
    Call<ResultObject<String>> createPayOrder(@HeaderMap Map<String, String> headerMap,
                                              @Body PayReq request);

    /** 查询支付记录*/
    @POST("app/")
    Call<ResultObject<PayRecordRes>> queryPayRecord(@HeaderMap Map<String, String> headerMap,
                                                    @Body PayRecordReq request);
}
