package com.app.net.common;

import android.text.TextUtils;

import com.app.net.req.BaseReq;
import com.app.net.res.BaseResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 请求结果: reads the reply envelope and hands the result to the manager.
 * 300 success (onDealSucceed), 301 server error (onDealFailed), 299 login expired, 201 no connection.
 */
public class RequestResultListener<T> implements Callback<T> {

    private AbstractBaseManager manager;
    private String other;

    public RequestResultListener(AbstractBaseManager manager, BaseReq req) {
        this(manager, req, null);
    }

    public RequestResultListener(AbstractBaseManager manager, BaseReq req, String other) {
        this.manager = manager;
        this.other = other;
    }

    /** What the manager receives as the result; by default the whole body. */
    public Object getObject(Response<T> response) {
        return response.body();
    }

    public int onDealSucceed(int what) {
        return what;
    }

    public int onDealFailed(int what, String msg) {
        return what;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (!(body instanceof BaseResult)) {
            manager.onBack(onDealFailed(301, "-1"), null, "没有返回数据", other);
            return;
        }
        BaseResult result = (BaseResult) body;
        Object obj = getObject(response);
        if ("00000009".equals(result.code) || "00000010".equals(result.code))
            manager.onBack(299, obj, result.msg, other);
        else if (!"0".equals(result.code) && !TextUtils.isEmpty(result.code))
            manager.onBack(onDealFailed(301, result.code), obj, result.msg, other);
        else
            manager.onBack(onDealSucceed(300), obj, result.msg, other);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (!call.isCanceled())
            manager.onBack(201, null, "网络连接失败", other);
    }
}
