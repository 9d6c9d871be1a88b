/*
 * Fetches the available appointment numbers for one schedule and half-day. setHosSchAmpm and
 * setSfSsPb write into the NumberReq built by initRequest. execute posts that request through
 * RegisteredApi.queryNumbers and returns the envelope's list of WsResNum. Both result forms map to
 * this class's fixed codes.
 */
package com.app.net.hospital.registered;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.hospital.registered.NumberReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.registered.WsResNum;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class NumberQuery extends ApiTask {

	public static final int CODE_NUMBER = 900;
	public static final int CODE_NUMBER_ALT = 901;

	private NumberReq request;

	public NumberQuery(ClientContext context) {
		super(context);
	}

	@Override
	protected void initRequest() {
		request = new NumberReq();
		setRequest(request);
	}

	/**
	 * Writes into the request made in initRequest().
	 */
	public void setHosSchAmpm(String hosId, String schId, String ampmType){
		request.hosid = hosId;
		request.schid = schId;
		request.ampm = ampmType;
	}

	//true 时不传 sfSsPb，false 时传 "0"
	public void setSfSsPb(boolean isSehsPb){

		// The request keeps its previous sfSsPb value until this is called again.
		request.sfSsPb = isSehsPb?null:"0";
	}

	@Override
	protected void execute(Retrofit retrofit, String cookie) {
		Call<ResultObject<WsResNum>> doCall = retrofit.create(RegisteredApi.class).queryNumbers(getHeaders(), request);
		// Unlike the sibling queries, this one also hands the cookie to the callback constructor.
		doCall.enqueue(new ResultCallback<ResultObject<WsResNum>>(this, request,cookie) {

			@Override
			public Object parseBody(Response<ResultObject<WsResNum>> response) {
				return response.body().list;
			}

			@Override
			public int getWhat(int code) {
				// The server code is ignored; each result of this form is reported as CODE_NUMBER.
				return super.getWhat(CODE_NUMBER);
			}

			@Override
			public int getWhat(int code, String errmsg) {
				return super.getWhat(CODE_NUMBER_ALT, errmsg);
			}

		});
	}

}
