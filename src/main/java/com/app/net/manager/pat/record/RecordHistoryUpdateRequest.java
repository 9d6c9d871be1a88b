/*
 * Saves edits to the four medical history fields. The request is filled either all at once from a
 * RecordHistoryRes through setHistory, or one field at a time through setHistoryField. The two can
 * be combined, and later writes win. execute posts the request through RecordApi.updateHistory.
 * With no getWhat overrides, the callback reports with ResultCallback's own codes, and parseBody
 * returns the updated history object.
 */
package com.app.net.manager.pat.record;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.pat.records.RecordHistoryUpdateReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.record.RecordHistoryRes;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 病史修改
 * */
public class RecordHistoryUpdateRequest extends ApiTask {
	private RecordHistoryUpdateReq request;

	public RecordHistoryUpdateRequest(ClientContext clientContext) {
		super(clientContext);
	}

	@Override
	protected void initRequest() {
		request = new RecordHistoryUpdateReq();
		this.setRequest(request);
	}

	public void setHistory(RecordHistoryRes history) {
		request.presentingComplaint = history.presentingComplaint;
		request.pastHistory = history.pastHistory;
		request.familyHistory = history.familyHistory;
		request.allergyHistory = history.allergyHistory;
	}
	
	public void setHistoryField(int dataCase, String value) {
		// The index maps 0 to presentingComplaint, 1 to pastHistory, 2 to familyHistory and 3 to
		// allergyHistory. Any other value leaves the request unchanged. Example:
		// setHistoryField(2, "none") sets only familyHistory.
		switch (dataCase) {
			case 0:
				request.presentingComplaint = value;
				break;
			case 1:
				request.pastHistory = value;
				break;
			case 2:
				request.familyHistory = value;
				break;
			case 3:
				request.allergyHistory = value;
				break;
		}
	}

	
	@Override
	protected void execute(Retrofit retrofit, String url) {
		
		retrofit.create(RecordApi.class).updateHistory(getHeaders(),request).enqueue(new ResultCallback<ResultObject<RecordHistoryRes>>(this,request, url) {
			@Override
			public Object parseBody(Response<ResultObject<RecordHistoryRes>> response) {
				ResultObject<RecordHistoryRes> res = response.body();
				return res.obj;
			}
			
		});
	}
}
