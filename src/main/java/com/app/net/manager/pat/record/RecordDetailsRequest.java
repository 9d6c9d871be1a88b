/*
 * Adds, modifies or deletes a medical record through one endpoint, choosing the operation by the
 * service name each setter writes into the shared RecordDetailsReq. A setter must run after
 * initRequest and before execute, and the last setter called decides what is sent. The callback
 * returns the RecordVoRes from the result's obj and maps outcomes to SUBMIT_CODE or RETRY_CODE.
 */
package com.app.net.manager.pat.record;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.pat.records.RecordDetailsReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.record.RecordVoRes;
import com.core.net.client.ClientContext;

import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 添加/修改/删除 病历
 * */
public class RecordDetailsRequest extends ApiTask {
	public final static int SUBMIT_CODE = 700;
	public final static int RETRY_CODE = 701;
	private RecordDetailsReq request;

	public RecordDetailsRequest(ClientContext clientContext) {
		super(clientContext);
	}

	@Override
	protected void initRequest() {
		request = new RecordDetailsReq();
		this.setRequest(request);
	}

	public void setAddRecord(String patId, String medicalTime, String medContent,List<String> attaList) {
		request.service = "smarthos.medical.history.add";
		request.medicalTime = medicalTime;
		request.medContent = medContent;
		request.patId = patId;
		request.attaList = attaList;
		// Clears any id left by a modify or delete on the same request, so an add carries no
		// record id.
		request.id = null;
	}

	public void setDeleteRecord(String id) {
		request.service = "smarthos.medical.history.delete";
		request.id = id;
		// Drops the content, patient id and attachments that an earlier add or modify on this
		// request may have left.
		request.medContent = null;
		request.patId = null;
		request.attaList = null;
	}

	public void setModifyRecord(String id, String medicalTime, String medContent,List<String> attaList) {
		request.service = "smarthos.medical.history.modify";
		request.medicalTime = medicalTime;
		request.medContent = medContent;
		request.id = id;
		request.attaList = attaList;
		// A modify identifies the record by id, so any patId left by an earlier add is cleared.
		request.patId = null;
	}
	
	@Override
	protected void execute(Retrofit retrofit, String url) {
		retrofit.create(RecordApi.class).queryRecordDetails(getHeaders(),request).enqueue(new ResultCallback<ResultObject<RecordVoRes>>(this,request, url) {
			@Override
			public Object parseBody(Response<ResultObject<RecordVoRes>> response) {
				ResultObject<RecordVoRes> res = response.body();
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
