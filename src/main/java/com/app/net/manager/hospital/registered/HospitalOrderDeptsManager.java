/*
 * Fetches the departments open for booking at one hospital through ApiRegistered.orderOffices. The
 * result is the body's list, reported under WHAT_SUCCEED (303) or WHAT_FAILED (309) instead of the
 * base codes.
 */
package com.app.net.manager.hospital.registered;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.hospital.registered.HospitalOrderDeptsReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.registered.DeptRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HospitalOrderDeptsManager extends AbstractBaseManager {
	public HospitalOrderDeptsManager(RequestBack requestBack) {
		super(requestBack);
	}

	public final static int WHAT_SUCCEED = 303;
	public final static int WHAT_FAILED = 309;

	private HospitalOrderDeptsReq req;

	@Override
	protected void init() {
		req = new HospitalOrderDeptsReq();
		setBaseReq(req);
	}

	/**
	 * Only the hospital id is set. Every other field keeps what init and setBaseReq gave it.
	 */
	public void setData(String bookHosId) {
		req.hosId = bookHosId;
	}

	@Override
	protected void request(Retrofit retrofit, String other) {
		ApiRegistered service = retrofit.create(ApiRegistered.class);
		Call<ResultObject<DeptRes>> call = service.orderOffices(getHeadMap(), req);
		call.enqueue(new RequestResultListener<ResultObject<DeptRes>>(this, req) {
			@Override
			public Object getObject(Response<ResultObject<DeptRes>> response) {
				// Returns the list field without a null check on the body.
				return response.body().list;
			}

			@Override
			public int onDealFailed(int what, String code) {
				return super.onDealFailed(WHAT_FAILED, code);
			}

			@Override
			public int onDealSucceed(int what) {
				return super.onDealSucceed(WHAT_SUCCEED);
			}
		});
	}
}
