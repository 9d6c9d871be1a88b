package com.app.net.manager.pat.records;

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

/**
 * 就诊记录service
 *
 */
public interface RecordsApi {

	/**
	 * 就诊记录列表
	 */
	@POST("app/")
	Call<ResultObject<RecordVoRes>> records(
			@HeaderMap Map<String, String> headers,
			@Body RecordReq req);

	/**
	 * 就诊记录详情 
	 */
	@POST("app/")
	Call<ResultObject<RecordVoRes>> recordDetails(
			@HeaderMap Map<String, String> headers,
			@Body RecordDetailsReq req);

	/**
	 * 病史记录详情
	 */
	@POST("app/")
	Call<ResultObject<RecordHistoryRes>> recordHistory(
			@HeaderMap Map<String, String> headers,
			@Body BaseReq req);
	
	/**
	 * 病史记录详情修改
	 */
	@POST("app/")
	Call<ResultObject<RecordHistoryRes>> recordHistoryUpdate(
			@HeaderMap Map<String, String> headers,
			@Body RecordHistoryUpdateReq req);
	
}
