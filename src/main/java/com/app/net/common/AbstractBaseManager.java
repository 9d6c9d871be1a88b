package com.app.net.common;

import com.app.net.callback.ApiConfig;
import com.app.net.req.BaseReq;
import com.framework.net.core.RetrofitManager;
import com.retrofits.net.common.RequestBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * 请求管理: init() builds the request (run by the constructor), setters fill it, doRequest()
 * sends it through request(Retrofit, String), and the listener's result reaches RequestBack.OnBack
 * with the string the request was started with.
 */
public abstract class AbstractBaseManager {

    protected BaseReq baseReq;
    private RequestBack requestBack;

    public AbstractBaseManager(RequestBack requestBack) {
        this.requestBack = requestBack;
        init();
    }

    protected abstract void init();

    protected abstract void request(Retrofit retrofit, String other);

    protected void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    /**
     * 请求头: the logged-in user's token
     */
    protected Map<String, String> getHeadMap() {
        Map<String, String> headers = new HashMap<String, String>();
        String token = ApiConfig.getToken();
        if (token != null)
            headers.put("token", token);
        return headers;
    }

    public void doRequest() {
        doRequest(null);
    }

    public void doRequest(String other) {
        request(new RetrofitManager().build(new ApiConfig()), other);
    }

    void onBack(int what, Object obj, String msg, String other) {
        if (requestBack != null)
            requestBack.OnBack(what, obj, msg, other);
    }
}
