/*
 * Reads the patient's medical history through RecordApi.queryHistory. initRequest builds a plain
 * BaseReq carrying the service name and registers it. execute enqueues it with the task, the
 * request and the url. parseBody returns the RecordHistoryRes from the result's obj, and the
 * getWhat overloads substitute SUBMIT_CODE or RETRY_CODE for the incoming code.
 */
package com.app.net.manager.pat.record;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.BaseReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.record.RecordHistoryRes;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 病史查看
 * */
public class RecordInfoRequest extends ApiTask {
	/**
	 * Reads the medical history. There are no setters, so the request carries only the fixed
	 * service name set in initRequest.
	 */
	public final static int SUBMIT_CODE = 702;
	public final static int RETRY_CODE = 703;
	private BaseReq request;

	public RecordInfoRequest(ClientContext clientContext) {
		super(clientContext);
	}

	@Override
	protected void initRequest() {
		request = new BaseReq();
		// The service name is set before the request is registered and nothing here changes it
		// later, so every send of this task asks for the same service.
		request.service = "smarthos.medical.info.detail";
		this.setRequest(request);
	}

	@Override
	protected void execute(Retrofit retrofit, String url) {
		retrofit.create(RecordApi.class).queryHistory(getHeaders(),request).enqueue(new ResultCallback<ResultObject<RecordHistoryRes>>(this,request, url) {
			@Override
			public Object parseBody(Response<ResultObject<RecordHistoryRes>> response) {
				ResultObject<RecordHistoryRes> res = response.body();
				return res.obj;
			}

			@Override
			public int getWhat(int code) {
				return super.getWhat(SUBMIT_CODE);
			}

			@Override
			public int getWhat(int code, String message) {
				return super.getWhat(RETRY_CODE, message);
			}
		});
	}
}
