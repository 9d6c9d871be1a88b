/*
 * Lists the doctors of a department through ApiRegistered.officesDoc. The single DeptDocReq from
 * init is filled by one of three setters: expert mode with no date, a specific date, or the
 * two-argument overload that sets isSspb to "0". request returns the body's list.
 */
package com.app.net.manager.hospital.registered;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.hospital.registered.DeptDocReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.registered.YyghYyysVo;
import com.retrofits.net.common.RequestBack;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HospitalDeptDocsManager extends AbstractBaseManager {
	public HospitalDeptDocsManager(RequestBack requestBack) {
		super(requestBack);
	}

	private DeptDocReq req;

	@Override
	protected void init() {
		req = new DeptDocReq();
		setBaseReq(req);
	}

	/**
	 * Clears date so that a previous date query does not narrow this one.
	 */
	public void setParameterExpert(String hosId, String bookDeptId) {
		req.hosId = hosId;
		req.deptId = bookDeptId;
		req.date = null;
	}

	public void setParameterDate(String hosId, String bookDeptId,String date) {
		// Removes every '-', so a dashed date is sent as digits only. A null date throws here,
		// before any field is set.
		String s  = date.replaceAll("-", "");
		req.hosId = hosId;
		req.deptId = bookDeptId;
		req.date = s;
	}
	/**
	 * Unlike the other setters, this one leaves date as it was. No setter resets isSspb, so it
	 * stays "0" for every later call on this manager.
	 */
	public void setParameterDate(String hosId, String bookDeptId) {
		req.hosId = hosId;
		req.deptId = bookDeptId;
		req.isSspb="0";
	}

	@Override
	protected void request(Retrofit retrofit, String other) {
		ApiRegistered service = retrofit.create(ApiRegistered.class);
		Call<ResultObject<YyghYyysVo>> call = service.officesDoc(getHeadMap(), req);
		call.enqueue(new RequestResultListener<ResultObject<YyghYyysVo>>(this, req) {
			@Override
			public Object getObject(Response<ResultObject<YyghYyysVo>> response) {
				ResultObject<YyghYyysVo> body = response.body();
				// Reads list, although the reply type is the one that docWork and deptWork read
				// through obj.
				List<YyghYyysVo> list = body.list;
				return list;
			}
		});
	}
}
