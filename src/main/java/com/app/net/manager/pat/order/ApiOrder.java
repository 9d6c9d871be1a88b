/*
 * Declares the two order calls, the order list and the cancellation, as Retrofit POSTs to the same
 * relative path; each sends the caller's header map and a request object as the body.
 */
package com.app.net.manager.pat.order;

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

public interface ApiOrder {

	// 我的订单列表
	@POST("app/")
	Call<ResultObject<GhBespeakList>> myOrder(
			@HeaderMap Map<String, String> headers,
			@Body NumberOrderReq req);
	
	// 取消
	@POST("app/")
	Call<BaseResult> cancelOrder(
			@HeaderMap Map<String, String> headers,
			@Body CancelOrderReq req);

}
