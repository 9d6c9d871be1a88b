/*
 * Adds, modifies or deletes a visit record with one RecordDetailsReq: each setter writes the
 * service name for its operation into req.service and fills that operation's fields, and request()
 * posts req through RecordsApi.recordDetails. Because the one req is reused, whichever setter ran
 * last decides the operation. The reply's obj, a RecordVoRes, is the result, reported under 700 on
 * success and 701 on failure.
 */
package com.app.net.manager.pat.records;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.pat.records.RecordDetailsReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.record.RecordVoRes;
import com.retrofits.net.common.RequestBack;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 就诊详情
 * @Description:就诊记录添加/就诊记录修改删除
 *
 */
public class RecordsDetailsManager extends AbstractBaseManager {

	public static final int DETAILES_WHAT_SOUCCEED = 700; // 申请成功 what
	public static final int DETAILES_WHAT_FAILED = 701; // 申请失败 who 对应回调
																	
	/**
	 * 当前 Manager 请求Data
	 */
	private RecordDetailsReq req;

	/**
	 * 就诊详情
	 * @param requestBack
	 */
	public RecordsDetailsManager(RequestBack requestBack) {
		super(requestBack);
	}

	/**
	 * 初始化 请求Data
	 */
	@Override
	protected void init() {
		req = new RecordDetailsReq(); // 初始化reqData
		setBaseReq(req);
	}
	
	/**
	 * 添加
	 * @param patId
	 * @param medicalTime
	 * @param medContent
	 * @param attaList
	 */
	public void setRecordsAdd(String patId,String medicalTime,String medContent,List<String> attaList){
		// An add sends patId and no id; id is set to null so that an id left by an earlier delete
		// or modify is not sent with the new record.
		req.service = "smarthos.medical.history.add";
		req.medicalTime = medicalTime;
		req.medContent = medContent;
		req.patId = patId;
		req.attaList = attaList;
		req.id = null;
	}
	
	/**
	 * 删除
	 * @param recordId
	 */
	public void setRecordsDelete(String recordId){
		// A delete needs only the record id, so the content, patient and attachment fields are set
		// to null.
		req.service = "smarthos.medical.history.delete";
		req.id = recordId;
		req.medContent = null;
		req.patId = null;
		req.attaList = null;
	}
	
	/**
	 * 修改
	 * @param recordId
	 * @param medicalTime
	 * @param medContent
	 * @param attaList
	 */
	public void setRecordsChange(String recordId,String medicalTime,String medContent,List<String> attaList){
		// A modify identifies the record by id and sets patId to null, the opposite of the add
		// case.
		req.service = "smarthos.medical.history.modify";
		req.medicalTime = medicalTime;
		req.medContent = medContent;
		req.id = recordId;
		req.attaList = attaList;
		req.patId = null;
	}
	
	/**
	 * 请求网络
	 */
	@Override
	protected void request(Retrofit retrofit, String config) {
		RecordsApi service = retrofit.create(RecordsApi.class);
		Call<ResultObject<RecordVoRes>> call = service
				.recordDetails(getHeadMap(), req);
		call.enqueue(new RequestResultListener<ResultObject<RecordVoRes>>(this,
				req, config) {

			@Override
			public Object getObject(Response<ResultObject<RecordVoRes>> response) {
				ResultObject<RecordVoRes> body = response.body();
				return body.obj;
			}

			@Override
			public int onDealSucceed(int what) {
				
				return super.onDealSucceed(DETAILES_WHAT_SOUCCEED);
			}

			@Override
			public int onDealFailed(int what, String errMsg) {
				
				return super.onDealFailed(DETAILES_WHAT_FAILED, errMsg);
			}

		});
	}
}
