/*
 * Lists a patient's visit records one page at a time: init() creates the RecordReq and hands it to
 * setBasePager, setData() sets the patient id, and request() posts it through RecordsApi.records.
 */
package com.app.net.manager.pat.records;

import com.app.net.common.AbstractBasePageManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.pat.records.RecordReq;
import com.app.net.res.Paginator;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.record.RecordVoRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 就诊记录列表
 *
 */
public class RecordsManager extends AbstractBasePageManager {

	/**
	 * 当前 Manager 请求Data
	 */
	private RecordReq req;

	/**
	 * 就诊记录列表
	 * @param requestBack
	 */
	public RecordsManager(RequestBack requestBack) {
		super(requestBack);
	}

	/**
	 * 初始化 请求Data
	 */
	@Override
	protected void init() {
		req = new RecordReq(); // 初始化reqData
		setBasePager(req);
	}

	/**
	 * 设置患者id
	 */
	public void setData(String patId) {
		req.patId = patId;
	}

	// 执行请求
	@Override
	protected void request(Retrofit retrofit, String config) {
		RecordsApi service = retrofit.create(RecordsApi.class);
		Call<ResultObject<RecordVoRes>> call = service.records(getHeadMap(),
				req);
		call.enqueue(new RequestResultListener<ResultObject<RecordVoRes>>(this,
				req) {
			@Override
			public Object getObject(Response<ResultObject<RecordVoRes>> response) {
				ResultObject<RecordVoRes> body = response.body();
				// The paging info from body.page goes to setPaginator and only body.list is
				// returned, so the listener's result is the record list rather than the whole
				// body.
				Paginator page = body.page;
				setPaginator(page);
				return body.list;
			}

		});

	}
}
