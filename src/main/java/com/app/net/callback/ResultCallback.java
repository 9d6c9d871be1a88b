/*
 * Turns a response into one onResult call for the client. A body that is not a BaseResult becomes
 * code "-1" with a fixed message and no data; otherwise the message, code and parsed body come
 * from it. Code "0" or empty goes through getWhat(300), and codes 00000009 and 00000010 go
 * straight to 299. Any other code, including "-1", goes through getWhat(301, code).
 */
package com.app.net.callback;

import android.text.TextUtils;

import com.app.net.res.BaseResult;
import com.lib.net.callback.BaseCallback;
import com.lib.net.callback.Client;

import retrofit2.Call;
import retrofit2.Response;

public class ResultCallback<T> extends BaseCallback<T> {

	public ResultCallback(Client target) {
		super(target);
	}
	
	public ResultCallback(Client target, Object tag, String requestName) {
		super(target, tag, requestName);
	}

	public ResultCallback(Client target, Object tag) {
		super(target, tag);
	}

	public ResultCallback(Client target, String requestName) {
		super(target, requestName);
	}
	
	@Override
	public void handleResponse(Call<T> call, Response<T> response) {
		T body = response.body();
		BaseResult result = null;
		String code = "-1";
		String msg = "没有返回数据";
		Object body_o = null;
		if(body instanceof BaseResult)
			result = (BaseResult)body;
		if (result == null) {
			body_o = null;
			code = "-1";
			msg = "没有返回数据";
		} else {
			msg = result.msg;
			code = result.code;
			body_o = parseBody(response);
		}
		
		if ( ! "0".equals(code) && ! TextUtils.isEmpty(code))
		{
			if(			"00000009".equals(code) 
					|| 	"00000010".equals(code))
			{
				listener.onResult(299, body_o, msg, tag, false);
			}else
				listener.onResult(getWhat(301, code), body_o, msg, tag, false);
		}
		else
			listener.onResult(getWhat(300), body_o, msg, tag, false);
	}

}
