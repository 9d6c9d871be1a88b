/*
 * Sends a patient's post-consultation comment as one asynchronous request: init() creates the
 * single PatConsultCommentReq and registers it with setBaseReq, setData() fills it, and request()
 * posts it through PatApi.addComment. The listener reports outcomes under this class's own codes
 * rather than the what value it is given.
 */
package com.app.net.manager.pat.comment;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.manager.pat.PatApi;
import com.app.net.req.pat.comment.PatConsultCommentReq;
import com.app.net.res.ResultObject;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 患者诊后评价
 */
public class PatConsultCommentManager extends AbstractBaseManager {

	/**
	 * These are passed to onDealSucceed and onDealFailed in place of the incoming what, so callers
	 * can tell this request's results apart from other managers' results.
	 */
	public static final int COMMENT_SUCCED = 8021;// 发送成功 who
	public static final int COMMENT_FAILED = 8031;// 发送失败 who
	private PatConsultCommentReq req;

	public PatConsultCommentManager(RequestBack requestBack) {
		super(requestBack);
	}

	@Override
	protected void init() {
		req = new PatConsultCommentReq(); // 初始化reqData
		setBaseReq(req);
	}

	/***
	 * 赋值
	 * @param consultInfoType
	 * @param moudleId
	 * @param score
	 * @param content
	 */
	public void setData(String consultInfoType, String moudleId, int score, String content) {
		// The module type is fixed to CONSULT on every call; only the other four fields come from
		// the caller.
		req.sysModuleType="CONSULT";
		req.consultInfoType=consultInfoType;
		req.moudleId=moudleId;
		req.score=score;
		req.content=content;
	}

	@Override
	protected void request(Retrofit retrofit, String config) {
		PatApi service = retrofit.create(PatApi.class);
		Call<ResultObject<String>> call = service.addComment(getHeadMap(),
				req);
		call.enqueue(new RequestResultListener<ResultObject<String>>(this,
				req) {

			@Override
			public Object getObject(Response<ResultObject<String>> response) {
				return super.getObject(response);
			}

			@Override
			public int onDealSucceed(int what) {
				return super.onDealSucceed(COMMENT_SUCCED);
			}

			@Override
			public int onDealFailed(int what, String errMsg) {
				return super.onDealFailed(COMMENT_FAILED, errMsg);
			}
		});
	}

}
