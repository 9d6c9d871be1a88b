/*
 * Fetches the standard department list through ApiRegistered.offices. setDpetChoiceness picks one
 * of two service names, and setData or setDataDeptConsult fill in the level and inclusion flags.
 * request returns the body's list.
 */
package com.app.net.manager.hospital.registered;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.hospital.registered.HospitalDeptReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.registered.DeptRes;
import com.retrofits.net.common.RequestBack;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HospitalDeptsManager extends AbstractBaseManager {
	public HospitalDeptsManager(RequestBack requestBack) {
		super(requestBack);
	}

	private HospitalDeptReq req;

	@Override
	protected void init() {
		req = new HospitalDeptReq();
		setBaseReq(req);
	}

	/**
	 * If this is never called, service keeps whatever init and setBaseReq left in it.
	 */
	public void setDpetChoiceness(boolean isChoiceness) {
		if (isChoiceness){
			req.service="smarthos.system.choice.stddept.list";//选择
		}else {
			req.service="smarthos.system.stddept.list";
		}
	}

	/**
	 * The three values go into the request unchecked and stay there until the next call, since req
	 * is shared.
	 */
	public void setData(int deptLevel, boolean hasDept, boolean hasDoc) {
		req.deptLevel = deptLevel;
		req.hasDept = hasDept;
		req.hasDoc = hasDoc;
	}
	/**
	 * This preset is equivalent to setData(2, true, true).
	 */
	public void setDataDeptConsult() {
		req.deptLevel = 2;
		req.hasDept = true;
		req.hasDoc = true;
	}
	@Override
	protected void request(Retrofit retrofit, String other) {
		ApiRegistered service = retrofit.create(ApiRegistered.class);
		Call<ResultObject<DeptRes>> call = service.offices(getHeadMap(), req);
		call.enqueue(new RequestResultListener<ResultObject<DeptRes>>(this, req) {
			@Override
			public Object getObject(Response<ResultObject<DeptRes>> response) {
				// Returns list, each entry typed DeptRes.
				ResultObject<DeptRes> body = response.body();
				List<DeptRes> list = body.list;
				return list;
			}
		});
	}
}
