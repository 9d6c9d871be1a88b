/*
 * Declares the Retrofit calls for querying and cancelling appointment orders. Both POST to the
 * same relative path "app/" with a caller-supplied header map. The request object is sent as the
 * body through the Retrofit instance's converter.
 */
package com.app.net.b.k.order;

import com.app.net.req.pat.order.CancelOrderReq;
import com.app.net.req.pat.order.NumberOrderReq;
import com.app.net.res.BaseResult;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.registered.GhBespeakList;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface OrderApi {
    //查询预约订单
    @POST("app/")
     Call<ResultObject<GhBespeakList>> queryNumberOrder(@HeaderMap Map<String, String> header, @Body NumberOrderReq req);


    //取消预约订单
    @POST("app/")
     Call<BaseResult> cancelOrder(@HeaderMap Map<String, String> header, @Body CancelOrderReq req);
}
