/*
 * Fetches the hospitals for a location through ApiRegistered.hospitals. setData stores the
 * location code, request posts the HospitalReq, and the body's list goes to the listener under
 * WHAT_POST_SUCCESS (2223) or WHAT_POST_FAILED (2224).
 */
package com.app.net.manager.hospital.registered;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.hospital.registered.HospitalReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.registered.YyghYyxx;
import com.retrofits.net.common.RequestBack;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HospitalsManager extends AbstractBaseManager {
	public HospitalsManager(RequestBack requestBack) {
		super(requestBack);
	}

	public static final int WHAT_POST_SUCCESS = 2223;
	public static final int WHAT_POST_FAILED = 2224;
	private HospitalReq req;

	@Override
	protected void init() {
		req = new HospitalReq();
		setBaseReq(req);
	}

	/**
	 * The location code is stored in the cityid field. The same request is resent as it is until
	 * this is called again.
	 */
	public void setData(String locationCode) {
		req.cityid = locationCode;
	}

	@Override
	protected void request(Retrofit retrofit, String other) {
		ApiRegistered service = retrofit.create(ApiRegistered.class);
		Call<ResultObject<YyghYyxx>> call = service.hospitals(getHeadMap(), req);
		call.enqueue(new RequestResultListener<ResultObject<YyghYyxx>>(this, req) {
			@Override
			public Object getObject(Response<ResultObject<YyghYyxx>> response) {
				ResultObject<YyghYyxx> body = response.body();
				// Each entry is a YyghYyxx. The body's obj field is ignored.
				List<YyghYyxx> list = body.list;
				return list;
			}
			@Override
			public int onDealSucceed(int what) {
				// Passes its own code instead of the one it receives, so the receiver can tell
				// this reply from other managers'.
				return super.onDealSucceed(WHAT_POST_SUCCESS);
			}

			@Override
			public int onDealFailed(int what, String code) {
				return super.onDealFailed(WHAT_POST_FAILED, code);
			}
		});
	}
}
