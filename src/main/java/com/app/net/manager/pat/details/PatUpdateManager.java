/*
 * Updates one piece of a patient's basic information per request: each modify method stores a type
 * code in the shared type field and calls setData with only the matching argument non-null.
 * request() then posts req through ApiPat.update and hands type to the listener along with req.
 * The reply's obj, an AccountRes, is returned as the result.
 */
package com.app.net.manager.pat.details;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.pat.details.PatUpdateReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.account.AccountRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 
 * @Description:修改患者基本信息
 *
 */
public class PatUpdateManager extends AbstractBaseManager {

	public static final int UPDATE_SUCCEED = 3010;// 修改成功 who
	public static final int UPDATE_FAILED = 3011;// 修改 失败 who

	private PatUpdateReq req;
	
	/**
	 * The modify methods set this to "1" through "4", and request() reads it; it starts empty, so
	 * a request sent after calling only setData passes an empty type.
	 */
	String type = "";

	public PatUpdateManager(RequestBack requestBack) {
		super(requestBack);
	}

	@Override
	protected void init() {
		req = new PatUpdateReq(); // 初始化reqData
		setBaseReq(req);
	}

	/**
	 * 修改患者头像
	 * @param picPath
	 */
	public void modifyPatAvatar(String picPath){
		type = "1";
		setData(picPath,null,null,null);
	}
	
	/**
	 * 修改患者姓名
	 * @param name
	 */
	public void modifyPatName(String name){
		type = "2";
		setData(null,null,null,name);
	}
	
	/**
	 * 修改患者身份证
	 * @param idCard
	 */
	public void modifyPatIDCard(String idCard){
		type = "3";
		setData(null,null,idCard,null);
	}
	
	/**
	 * 修改住址
	 * @param area
	 */
	public void modifyPatArea(String area){
		type = "4";
		setData(null,area,null,null);
	}
	
	/**
	 * 设置修改数据
	 */
	public void setData(String patAvatar, String areaCode, String patIdcard,
			String patName) {
		// All four fields are overwritten on every call, so a value set earlier becomes null
		// unless it is passed again; e.g. modifyPatName("A") leaves patAvatar, areaCode and
		// patIdcard null.
		req.patAvatar = patAvatar;
		req.areaCode = areaCode;
		req.patIdcard = patIdcard;
		req.patName = patName;
	}

	@Override
	protected void request(Retrofit retrofit, String config) {
		ApiPat service = retrofit.create(ApiPat.class);
		Call<ResultObject<AccountRes>> call = service.update(getHeadMap(),
				req);
		call.enqueue(new RequestResultListener<ResultObject<AccountRes>>(this,
				req,type) {

			@Override
			public Object getObject(Response<ResultObject<AccountRes>> response) {
				ResultObject<AccountRes> body = response.body();
				return body.obj;
			}

			@Override
			public int onDealSucceed(int what) {
				return super.onDealSucceed(UPDATE_SUCCEED);
			}

			@Override
			public int onDealFailed(int what, String errMsg) {
				return super.onDealFailed(UPDATE_FAILED, errMsg);
			}

		});
	}

}
