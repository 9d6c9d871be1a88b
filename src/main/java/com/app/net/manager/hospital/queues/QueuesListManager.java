/*
 * Fetches a paged queue list. init builds one QueuesListReq and hands it to the paging base class,
 * setData fills in the hospital and ID-card fields, and request posts it through
 * QueuesApi.queuesList. The reply's list goes to the listener under this class's own success and
 * failure codes.
 */
package com.app.net.manager.hospital.queues;

import com.app.net.common.AbstractBasePageManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.hospital.queues.QueuesListReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.queues.CallInfo;
import com.retrofits.net.common.RequestBack;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class QueuesListManager extends AbstractBasePageManager {
	public QueuesListManager(RequestBack requestBack) {
		super(requestBack);
	}

	public static final int GET_LIST_SUCCESS = 2012;
	public static final int GET_LIST_FAIL = 2013;

	/**
	 * One request object is reused for every call. setData dereferences it, so setData must not
	 * run before init has created it.
	 */
	private QueuesListReq req;

	@Override
	protected void init() {
		req = new QueuesListReq();
		// Registers the request with AbstractBasePageManager rather than through setBaseReq as the
		// non-paged managers do.
		setBasePager(req);
	}
	public void setData(String hosId, String idcard) {
		req.hosId = hosId;
		req.idcard = idcard;
	}

	@Override
	protected void request(Retrofit retrofit, String other) {
		QueuesApi service = retrofit.create(QueuesApi.class);
		Call<ResultObject<CallInfo>> call = service.queuesList(getHeadMap(), req);
		call.enqueue(new RequestResultListener<ResultObject<CallInfo>>(this, req) {
			@Override
			public Object getObject(Response<ResultObject<CallInfo>> response) {
				ResultObject<CallInfo> body = response.body();
				// Takes the body's list field. The body is read without a null check, so a reply
				// with no body fails here.
				List<CallInfo> list = body.list;
				return list;
			}
			@Override
			public int onDealSucceed(int what) {
				// Replaces whatever code the base passes with GET_LIST_SUCCESS (2012), and
				// failures with GET_LIST_FAIL (2013), so the RequestBack receiver can tell this
				// reply apart.
				return super.onDealSucceed(GET_LIST_SUCCESS);
			}

			@Override
			public int onDealFailed(int what, String code) {
				return super.onDealFailed(GET_LIST_FAIL, code);
			}
		});
	}
}
