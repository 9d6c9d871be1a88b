/*
 * Loads one doctor's visiting schedule. A DocWorkReq filled with doctor and hospital ids is posted
 * through ApiRegistered.docWork, and the body's obj field goes to the listener.
 */
package com.app.net.manager.hospital.registered;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.hospital.registered.DocWorkReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.registered.YyghYyysVo;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DocWorkManager extends AbstractBaseManager {
	public DocWorkManager(RequestBack requestBack) {
		super(requestBack);
	}

	private DocWorkReq req;

	@Override
	protected void init() {
		req = new DocWorkReq();
		setBaseReq(req);
	}

	/**
	 * The doctor id comes first and the hospital id second, the reverse of
	 * DeptWorkManager.setData.
	 */
	public void setData(String docId, String hosId) {
		// If init has not run yet, a fresh request is made here without the setBaseReq call that
		// init performs.
		if (req ==null){
			req = new DocWorkReq();
		}
		req.docId = docId;
		req.hosId = hosId;
	}

	@Override
	protected void request(Retrofit retrofit, String other) {
		ApiRegistered service = retrofit.create(ApiRegistered.class);
		Call<ResultObject<YyghYyysVo>> call = service.docWork(getHeadMap(), req);
		call.enqueue(new RequestResultListener<ResultObject<YyghYyysVo>>(this, req) {
			@Override
			public Object getObject(Response<ResultObject<YyghYyysVo>> response) {
				ResultObject<YyghYyysVo> body = response.body();
				YyghYyysVo obj = body.obj;
				return obj;
			}
		});
	}
}
