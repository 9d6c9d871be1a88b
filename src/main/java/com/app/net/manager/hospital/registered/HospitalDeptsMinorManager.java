/*
 * Fetches the sub-departments of one department at one hospital through
 * ApiRegistered.orderOfficesMinor. setData fills in the hospital id and department code, getHosId
 * reads the hospital id back, and request returns the body's list.
 */
package com.app.net.manager.hospital.registered;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.hospital.registered.HospitalDeptsMinorReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.registered.DeptsMinorRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HospitalDeptsMinorManager extends AbstractBaseManager {
	public HospitalDeptsMinorManager(RequestBack requestBack) {
		super(requestBack);
	}

	private HospitalDeptsMinorReq req;

	@Override
	protected void init() {
		req = new HospitalDeptsMinorReq();
		setBaseReq(req);
	}

	/**
	 * The hospital id is the first argument and the code the second. The code is stored in the
	 * lowercase deptcode field.
	 */
	public void setData(String bookHosId, String deptCode) {
		req.deptcode = deptCode;
		req.hosId = bookHosId;
	}

	/**
	 * Reads straight from req, so calling it before init throws.
	 */
	public String getHosId() {
		return req.hosId;
	}

	@Override
	protected void request(Retrofit retrofit, String other) {
		ApiRegistered service = retrofit.create(ApiRegistered.class);
		Call<ResultObject<DeptsMinorRes>> call = service.orderOfficesMinor(getHeadMap(), req);
		call.enqueue(new RequestResultListener<ResultObject<DeptsMinorRes>>(this, req) {
			@Override
			public Object getObject(Response<ResultObject<DeptsMinorRes>> response) {
				// Returns the list field without a null check on the body.
				return response.body().list;
			}
		});
	}
}
