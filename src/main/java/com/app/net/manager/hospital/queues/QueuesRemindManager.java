/*
 * Sets or cancels a queue call reminder through QueuesApi.queuesremind. One QueuesRemindReq,
 * created in init, is filled by either setremind (type "1") or setCancel (type "2"). Each of those
 * also records openState, and request sends the request together with that string to the listener.
 */
package com.app.net.manager.hospital.queues;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.hospital.queues.QueuesRemindReq;
import com.app.net.res.ResultObject;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class QueuesRemindManager extends AbstractBaseManager {

	public QueuesRemindManager(RequestBack requestBack) {
		super(requestBack);
	}

	public static final int SET_SUCCESS = 5612;
	public static final int SET_FAIL = 5613;

	private QueuesRemindReq req;

	@Override
	protected void init() {
		req = new QueuesRemindReq();
		setBaseReq(req);
	}

	public void setremind(String hosid, String deptid, String docid, String idcard, String userid,String visitdate,
						  String ghnumber,String remind) {
		req.hosid = hosid;
		req.deptid = deptid;
		req.idcard = idcard;
		req.userid = userid;
		req.docid=docid;
		req.visitdate=visitdate;
		req.ghnumber=ghnumber;
		req.remind=remind;
		// Type "1" means set a reminder, per the comment on queuesremind. setCancel uses "2".
		req.type="1";
		// Kept for request, which hands it to the listener alongside the request.
		openState="open";
	}
	public void setCancel(String hosid, String deptid, String docid, String idcard,String visitdate) {
		req.hosid = hosid;
		req.deptid = deptid;
		req.idcard = idcard;
		req.docid=docid;
		req.type="2";
		// Clears the fields only setremind fills, so a cancel that follows a set on the same
		// shared request does not carry over the old user, number or remind values.
		req.userid = null;
		req.visitdate=visitdate;
		req.ghnumber=null;
		req.remind=null;
		openState="close";
	}
	/**
	 * Stays empty until setremind or setCancel runs. request passes it on as it is.
	 */
	private String openState="";
	@Override
	protected void request(Retrofit retrofit, String other) {
		QueuesApi service = retrofit.create(QueuesApi.class);
		Call<ResultObject<String>> call = service.queuesremind(getHeadMap(), req);
		// Unlike the other managers, this listener is also constructed with openState.
		call.enqueue(new RequestResultListener<ResultObject<String>>(this, req,openState) {
			@Override
			public Object getObject(Response<ResultObject<String>> response) {
				return super.getObject(response);
			}

			@Override
			public int onDealSucceed(int what) {
				// Set and cancel both report under SET_SUCCESS (5612) or SET_FAIL (5613), so the
				// code alone does not say which one finished.
				return super.onDealSucceed(SET_SUCCESS);
			}

			@Override
			public int onDealFailed(int what, String code) {
				return super.onDealFailed(SET_FAIL, code);
			}
		});
	}
}
