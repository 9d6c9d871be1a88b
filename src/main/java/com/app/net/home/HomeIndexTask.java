package com.app.net.home;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.BaseReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.home.HomeVo;
import com.framework.net.core.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/** 首页信息 */
public class HomeIndexTask extends ApiTask {

    public static final int CODE_HOME = 56603;
    public static final int CODE_HOME_ERR = 56604;

    public HomeIndexTask(ClientContext context) {
        super(context);
    }

    @Override
    protected void buildRequest() {
        // Uses the inherited request field rather than a field of its own, and sendRequest reads
        // that same object.
        this.request = new BaseReq();
        this.request.service = "smarthos.user.pat.index.new";
        setRequest(this.request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        Call<ResultObject<HomeVo>> call =
                retrofit.create(HomeApi.class).fetchHome(getHeaders(), this.request);
        call.enqueue(
                new ResultCallback<ResultObject<HomeVo>>(this, this.request) {
                    @Override
                    public Object parseResponse(Response<ResultObject<HomeVo>> response) {
                        return response.body().obj;
                    }

                    @Override
                    public int errorCode(int code, String message) {
                        return super.errorCode(CODE_HOME_ERR, message);
                    }

                    // Returns CODE_HOME directly without going through super.errorCode, unlike the
                    // two-argument variant.
                    @Override
                    public int errorCode(int code) {
                        return CODE_HOME;
                    }
                });
    }
}
