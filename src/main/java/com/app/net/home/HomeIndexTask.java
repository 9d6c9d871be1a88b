/*
 * Loads the home page data. initRequest fills the inherited req with a fixed service name and
 * registers it, execute posts that object through HomeApi.fetchHome, and the callback returns the
 * obj field of the body.
 */
package com.app.net.home;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.BaseReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.home.HomeVo;
import com.core.net.client.ClientContext;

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
    protected void initRequest() {
        // Uses the inherited req field rather than a field of its own, and execute reads
        // that same object.
        this.req = new BaseReq();
        this.req.service = "smarthos.user.pat.index.new";
        setRequest(this.req);
    }

    @Override
    protected void execute(Retrofit retrofit, String tag) {
        Call<ResultObject<HomeVo>> call =
                retrofit.create(HomeApi.class).fetchHome(getHeaders(), this.req);
        call.enqueue(
                new ResultCallback<ResultObject<HomeVo>>(this, this.req) {
                    @Override
                    public Object parseBody(Response<ResultObject<HomeVo>> response) {
                        return response.body().obj;
                    }

                    @Override
                    public int getWhat(int code, String message) {
                        return super.getWhat(CODE_HOME_ERR, message);
                    }

                    @Override
                    public int getWhat(int code) {
                        return CODE_HOME;
                    }
                });
    }
}
