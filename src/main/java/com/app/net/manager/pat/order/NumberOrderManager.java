/*
 * Loads a page of the patient's registration orders: init() creates the NumberOrderReq and hands
 * it to setBasePager, the setters fill the query fields, and request() posts it through
 * ApiOrder.myOrder. When a reply arrives, getObject records the paginator before returning the
 * list, so the page state is updated by the time the list is returned.
 */
package com.app.net.manager.pat.order;

import com.app.net.common.AbstractBasePageManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.pat.order.NumberOrderReq;
import com.app.net.res.Paginator;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.registered.GhBespeakList;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 号 订单列表
 *
 */
public class NumberOrderManager extends AbstractBasePageManager {

	public static final int ORDER_WHAT_SUCCESS = 2228; // 申请成功 what
	public static final int ORDER_WHAT_FAILED = 2227; // 申请失败 who 对应回调

	private NumberOrderReq req; // 请求数据bean

	/**
	 * 历史订单
	 * 
	 * @param requestBack
	 */
	public NumberOrderManager(RequestBack requestBack) {
		super(requestBack);
	}

	/**
	 * 初始化reqData
	 */
	@Override
	protected void init() {
		req = new NumberOrderReq(); // 初始化reqData
		setBasePager(req);
	}

	/**
	 * 设置查询数据
	 * 
	 * @param patId
	 *            患者id
	 * @param numberId
	 *            身份证号
	 */
	public void setData(String patId, String numberId) {
		// Values set here stay on the shared req. setOrderId does not clear idcard, so values from
		// both setters can end up in one request.
		req.idcard = numberId;
		req.hzid = patId;
	}

	public void setOrderId(String hosId,String patId,String orderid,String id) {
		req.orderid = orderid;
		req.orgid = hosId;
		req.hzid = patId;
		req.id = id;      
	}

	// 执行请求
	@Override
	protected void request(Retrofit retrofit, String config) {
		ApiOrder service = retrofit.create(ApiOrder.class);
		Call<ResultObject<GhBespeakList>> call = service
				.myOrder(getHeadMap(), req);
		call.enqueue(new RequestResultListener<ResultObject<GhBespeakList>>(
				this, req) {
			@Override
			public Object getObject(
					Response<ResultObject<GhBespeakList>> response) {
				ResultObject<GhBespeakList> body = response.body();
				Paginator page = body.page;
				// The paging info from body.page goes to the base class through setPaginator, and
				// only the list is returned as the result.
				setPaginator(page);
				return body.list;
			}

			@Override
			public int onDealSucceed(int what) {
				return super.onDealSucceed(ORDER_WHAT_SUCCESS);
			}

			@Override
			public int onDealFailed(int what, String errMsg) {
				return super.onDealFailed(ORDER_WHAT_FAILED, errMsg);
			}

		});

	}

}
