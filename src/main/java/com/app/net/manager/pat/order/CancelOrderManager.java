/*
 * Cancels an order: init() creates the CancelOrderReq and registers it with setBaseReq, setDate()
 * copies the order details into it, and request() posts it through ApiOrder.cancelOrder. The
 * result comes back as a plain BaseResult and is reported under this class's cancel codes.
 */
package com.app.net.manager.pat.order;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.pat.order.CancelOrderReq;
import com.app.net.res.BaseResult;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 取消
 *
 */
public class CancelOrderManager extends AbstractBaseManager{
	
	/**
	 * These codes differ from NumberOrderManager's 2228 and 2227, so a screen listening to both
	 * managers can tell cancel results from list results.
	 */
	public static final int ORDER_CANCEL_SUCCESS = 2328; // 申请成功 what
	public static final int ORDER_CANCEL_FAILED = 2327; // 申请失败 who 对应回调

	private CancelOrderReq req; // 请求数据bean

	/**
	 * 取消订单
	 * 
	 * @param requestBack
	 */
	public CancelOrderManager(RequestBack requestBack) {
		super(requestBack);
	}

	/**
	 * 初始化reqData
	 */
	@Override
	protected void init() {
		req = new CancelOrderReq(); // 初始化reqData
		setBaseReq(req);
	}

	/**
	 * 设置取消订单数据
	 * 
	 * @param orgid
	 *            医院id
	 * @param oper
	 *            操作人
	 * @param orderid
	 *            订单id
	 * @param pass
	 * @param visitdate
	 *            就诊日期
	 */
	public void setDate(String orgid,String oper,String orderid,String pass,String visitdate) {
	// The fields are assigned in a different order from the parameters. The argument order is
	// orgid, oper, orderid, pass, visitdate, so passing the order id first would put it in orgid.
	this.req.orderid=orderid;
	this.req.pass=pass;
	this.req.orgid=orgid;
	this.req.oper=oper;
	this.req.visitdate=visitdate;
	}

	// 执行请求
	@Override
	protected void request(Retrofit retrofit, String config) {
		ApiOrder service = retrofit.create(ApiOrder.class);
		Call<BaseResult> call =service.cancelOrder(getHeadMap(),
				req);
		call.enqueue(new RequestResultListener<BaseResult>(this, req, config) {
			@Override
			public Object getObject(Response<BaseResult> response) {
				return super.getObject(response);
			}

			@Override
			public int onDealSucceed(int what) {
				return super.onDealSucceed(ORDER_CANCEL_SUCCESS);
			}

			@Override
			public int onDealFailed(int what, String errMsg) {
				return super.onDealFailed(ORDER_CANCEL_FAILED, errMsg);
			}

		});

	}

}
