/*
 * Requests price data with a bare BaseReq whose service string is fixed in init. The reply's obj,
 * a String array, goes to the listener under PRISE_WHAT_SUCCEED (600) or PRISE_WHAT_FAILED (601).
 */
package com.app.net.manager.hospital.registered;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.BaseReq;
import com.app.net.res.ResultObject;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HospitalDeptPriceManager extends AbstractBaseManager {
	public HospitalDeptPriceManager(RequestBack requestBack) {
		super(requestBack);
	}

	public final static int PRISE_WHAT_SUCCEED = 600;
	public final static int PRISE_WHAT_FAILED = 601;
	/**
	 * No setter exists, so the request carries only what init and setBaseReq put in it.
	 */
	private BaseReq req;

	@Override
	protected void init() {
		req = new BaseReq();
		// The service name is written before setBaseReq is called. No other request field is set
		// here.
		req.service = "smarthos.consult.platform.price";
		setBaseReq(req);
	}

	@Override
	protected void request(Retrofit retrofit, String other) {
		ApiRegistered service = retrofit.create(ApiRegistered.class);
		Call<ResultObject<String[]>> call = service.officesPrice(getHeadMap(), req);
		call.enqueue(new RequestResultListener<ResultObject<String[]>>(this, req) {
			@Override
			public Object getObject(Response<ResultObject<String[]>> response) {
				// Reads obj, not list, as the price reply is a single String array.
				ResultObject<String[]> body = response.body();
				String[] obj = body.obj;
				return obj;
			}

			@Override
			public int onDealSucceed(int what) {
				return super.onDealSucceed(PRISE_WHAT_SUCCEED);
			}

			@Override
			public int onDealFailed(int what, String code) {
				return super.onDealFailed(PRISE_WHAT_FAILED, code);
			}
		});
	}
}
