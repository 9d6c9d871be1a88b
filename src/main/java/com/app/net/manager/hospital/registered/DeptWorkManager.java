/*
 * Loads one department's visiting schedule. init creates the DeptWorkReq and setData fills in the
 * hospital and department ids. request then posts it through ApiRegistered.deptWork and passes the
 * body's obj field to the listener.
 */
package com.app.net.manager.hospital.registered;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.hospital.registered.DeptWorkReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.registered.YyghYyysVo;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DeptWorkManager extends AbstractBaseManager {
	public DeptWorkManager(RequestBack requestBack) {
		super(requestBack);
	}

	private DeptWorkReq req;

	@Override
	protected void init() {
		req = new DeptWorkReq();
		setBaseReq(req);
	}

	/**
	 * This setter must follow init, which creates req. The bookDeptId argument is stored in the
	 * deptId field.
	 */
	public void setData(String hosId, String bookDeptId) {
		req.hosId = hosId;
		req.deptId = bookDeptId;
	}

	@Override
	protected void request(Retrofit retrofit, String other) {
		ApiRegistered service = retrofit.create(ApiRegistered.class);
		Call<ResultObject<YyghYyysVo>> call = service.deptWork(getHeadMap(), req);
		// There is no onDealSucceed or onDealFailed override, so the base listener's codes are
		// kept.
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
