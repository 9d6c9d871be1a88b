/*
 * Saves edits to a patient's medical history: setData copies the four history texts into the
 * RecordHistoryUpdateReq that init() creates, either all at once from a RecordHistoryRes or one at
 * a time by flag. request() posts them through RecordsApi.recordHistoryUpdate and returns the
 * reply's obj, a RecordHistoryRes, as the result.
 */
package com.app.net.manager.pat.records;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.pat.records.RecordHistoryUpdateReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.record.RecordHistoryRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 病史记录详情修改
 *
 */
public class RecordsHistoryUpdateManager extends AbstractBaseManager {

	/**
	 * 当前 Manager 请求Data
	 */
	private RecordHistoryUpdateReq req;

	/**
	 * 病史记录详情修改
	 * 
	 * @param requestBack
	 */
	public RecordsHistoryUpdateManager(RequestBack requestBack) {
		super(requestBack);
	}

	/**
	 * 初始化 请求Data
	 */
	@Override
	protected void init() {
		req = new RecordHistoryUpdateReq(); // 初始化reqData
		setBaseReq(req);
	}

	/**
	 * This copies all four texts, so calling it first with the loaded history and then calling
	 * setData(flag, info) for the edited field sends the full record with one change.
	 */
	public void setData(RecordHistoryRes mData) {
		req.presentingComplaint = mData.presentingComplaint;
		req.pastHistory = mData.pastHistory;
		req.familyHistory = mData.familyHistory;
		req.allergyHistory = mData.allergyHistory;
	}

	// flag: 0 主诉, 1 既往史, 2 家族史, 3 过敏史
	public void setData(int flag,String info) {
		switch (flag) {
		case 0:
			req.presentingComplaint = info;
			break;
		case 1:
			req.pastHistory = info;
			break;
		case 2:
			req.familyHistory = info;
			break;
		case 3:
			req.allergyHistory = info;
			break;
		// A flag outside 0 to 3 changes nothing; e.g. setData(4, "x") leaves req untouched.
		default:
			break;
		}
	}

	
	/**
	 * 请求网络
	 */
	@Override
	protected void request(Retrofit retrofit, String config) {
		RecordsApi service = retrofit.create(RecordsApi.class);
		Call<ResultObject<RecordHistoryRes>> call = service
				.recordHistoryUpdate(getHeadMap(), req);
		call.enqueue(new RequestResultListener<ResultObject<RecordHistoryRes>>(
				this, req, config) {

			@Override
			public Object getObject(
					Response<ResultObject<RecordHistoryRes>> response) {
				ResultObject<RecordHistoryRes> body = response.body();
				return body.obj;
			}

		});
	}
}
