/*
 * Retrofit declarations for the queue endpoints. Both methods POST to the same relative path
 * "app/", take caller-built headers, and send the request object as the body.
 */
package com.app.net.manager.hospital.queues;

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

	/**
	 * Replies with a ResultObject typed on CallInfo. QueuesListManager reads its list field, not
	 * obj.
	 */
	@POST("app/")
	Call<ResultObject<CallInfo>> queuesList(@HeaderMap Map<String, String> headerMap, @Body QueuesListReq req);

	//取消叫号提醒进行取消状态input状态：1-设置提醒，2-取消提醒）
	@POST("app/")
	public Call<ResultObject<String>> queuesremind(@HeaderMap Map<String, String> headerMap,@Body QueuesRemindReq req
	);
}
