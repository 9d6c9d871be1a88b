/*
 * Lists a patient's medical records in pages. initRequest registers the RecordReq as the pager,
 * setPatId chooses the patient, and execute posts the request through RecordApi.queryRecords.
 * parseBody stores the returned Paginator on this task and returns just the record list. With no
 * getWhat overrides, the callback uses ResultCallback's default codes.
 */
package com.app.net.manager.pat.record;

import com.app.net.callback.PagingRequest;
import com.app.net.callback.ResultCallback;
import com.app.net.req.pat.records.RecordReq;
import com.app.net.res.Paginator;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.record.RecordVoRes;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 病历列表
 * */
public class RecordListRequest extends PagingRequest {
	private RecordReq request;

	public RecordListRequest(ClientContext clientContext) {
		super(clientContext);
	}

	@Override
	protected void initRequest() {
		request = new RecordReq();
		this.setPager(request);
	}


	/**
	 * Must follow initRequest, which creates the request.
	 */
	public void setPatId(String patId) {
		request.patId = patId;
	}
	
	@Override
	protected void execute(Retrofit retrofit, String url) {
		// Unlike the other record tasks, this one passes no url to the callback.
		retrofit.create(RecordApi.class).queryRecords(getHeaders(),request).enqueue(new ResultCallback<ResultObject<RecordVoRes>>(this,request) {
			@Override
			public Object parseBody(Response<ResultObject<RecordVoRes>> response) {
				ResultObject<RecordVoRes> res = response.body();
				Paginator p = res.page;
				RecordListRequest.this.setPaginator(p);
				return res.list;
			}
		});
	}
}
