/*
 * Turns the response of the call it wraps into one onResult call, like ResultCallback but with no
 * 299 case and with true as the last argument. A body that is not a BaseResult is reported as code
 * "-1" with no data, so it takes the getWhat(301, code) path. Code "0" or empty takes
 * getWhat(300).
 */
package com.app.net.callback;

import android.text.TextUtils;

import com.app.net.res.BaseResult;
import com.lib.net.callback.CallTask;
import com.lib.net.callback.Client;

import retrofit2.Call;
import retrofit2.Response;

public class SimpleCallback<T> extends CallTask<T> {

    public SimpleCallback(Client target, Call<T> call) {
        super(call);
        this.listener = target;
    }

    public SimpleCallback(Client target, Call<T> call, Object tag) {
        super(call, tag);
        this.listener = target;
    }

    @Override
    public void handleResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        BaseResult result = null;
        String code = "-1";
        String msg = "没有返回数据";
        Object body_o = null;
        if (body instanceof BaseResult)
            result = (BaseResult) body;
        if (result == null) {
            body_o = null;
            code = "-1";
            msg = "没有返回数据";
        } else {
            msg = result.msg;
            code = result.code;
            body_o = parseBody(response);
        }

        if (!"0".equals(code) && !TextUtils.isEmpty(code)) {
            listener.onResult(getWhat(301, code), body_o, msg, tag, true);
        } else
            listener.onResult(getWhat(300), body_o, msg, tag, true);
    }

}
