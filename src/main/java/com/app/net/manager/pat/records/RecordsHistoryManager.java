/*
 * Fetches a patient's medical history detail: init() creates a plain BaseReq with a fixed service
 * name and registers it, so this class has no setters. request() posts it through
 * RecordsApi.recordHistory, and the reply's obj, a RecordHistoryRes, is the result, reported under
 * 702 or 703.
 */
package com.app.net.manager.pat.records;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.BaseReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.record.RecordHistoryRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 病史记录详情
 *
 */
public class RecordsHistoryManager extends AbstractBaseManager {

	public static final int HISTORY_WHAT_SOUCCEED = 702; // 申请成功 what
	public static final int HISTORY_WHAT_FAILED = 703; // 申请失败 who 对应回调

	/**
	 * 当前 Manager 请求Data
	 */
	private BaseReq req;

	/**
	 * 病史记录详情
	 * 
	 * @param requestBack
	 */
	public RecordsHistoryManager(RequestBack requestBack) {
		super(requestBack);
	}

	/**
	 * 初始化 请求Data
	 */
	@Override
	protected void init() {
		req = new BaseReq(); // 初始化reqData
		// The service name is set once at init and no method changes it, so every request from
		// this manager carries the same operation.
		req.service = "smarthos.medical.info.detail";
		setBaseReq(req);
	}

	/**
	 * 请求网络
	 */
	@Override
	protected void request(Retrofit retrofit, String config) {
		RecordsApi service = retrofit.create(RecordsApi.class);
		Call<ResultObject<RecordHistoryRes>> call = service
				.recordHistory(getHeadMap(), req);
		call.enqueue(new RequestResultListener<ResultObject<RecordHistoryRes>>(
				this, req, config) {

			@Override
			public Object getObject(
					Response<ResultObject<RecordHistoryRes>> response) {
				ResultObject<RecordHistoryRes> body = response.body();
				return body.obj;
			}

			@Override
			public int onDealSucceed(int what) {

				// Codes 702 and 703 follow RecordsDetailsManager's 700 and 701, which keeps the
				// two record managers' results apart.
				return super.onDealSucceed(HISTORY_WHAT_SOUCCEED);
			}

			@Override
			public int onDealFailed(int what, String errMsg) {

				return super.onDealFailed(HISTORY_WHAT_FAILED, errMsg);
			}

		});
	}
}
