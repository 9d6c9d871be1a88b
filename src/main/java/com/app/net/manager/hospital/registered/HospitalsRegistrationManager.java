/*
 * Sends a hospital id and an order id through ApiRegistered.hospitalsRegistration and passes the
 * whole PayEaxmineRes body, not one field of it, to the listener under the base listener's codes.
 */
package com.app.net.manager.hospital.registered;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.hospital.registered.HospitalRegistrationReq;
import com.app.net.res.pay.PayEaxmineRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HospitalsRegistrationManager extends AbstractBaseManager {
	public HospitalsRegistrationManager(RequestBack requestBack) {
		super(requestBack);
	}

	private HospitalRegistrationReq req;

	@Override
	protected void init() {
		req = new HospitalRegistrationReq();
		setBaseReq(req);
	}

	/**
	 * hosId is stored in orgid and orderId in ddid.
	 */
	public void setData(String hosId, String orderId) {
		req.orgid = hosId;
		req.ddid = orderId;
	}

	@Override
	protected void request(Retrofit retrofit, String other) {
		ApiRegistered service = retrofit.create(ApiRegistered.class);
		Call<PayEaxmineRes> call = service.hospitalsRegistration(getHeadMap(), req);
		call.enqueue(new RequestResultListener<PayEaxmineRes>(this, req) {
			@Override
			public Object getObject(Response<PayEaxmineRes> response) {
				PayEaxmineRes body = response.body();
				// Returns the body itself because this reply has no ResultObject wrapper. A
				// missing body is passed on as null.
				return body;
			}
		});
	}
}
