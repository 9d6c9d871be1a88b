package com.app.net.information;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.BaseReq;
import com.app.net.res.ResultObject;
import com.app.net.res.other.information.InformationHomeRes;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class InformationHomeTask extends ApiTask {
    BaseReq homeReq;
    public InformationHomeTask(ClientContext c) {
        super(c);
    }
    @Override
    protected void initRequest() {
        // The request is reused across initRequest() calls. service is still set every time, so a
        // reused request always names this call.
        if(homeReq==null){
            homeReq = new BaseReq();
        }
        homeReq.service = "smarthos.information.news.index";
        setRequest(homeReq);
    }
    @Override
    protected void execute(Retrofit retrofit, String url) {
        InformationApi informationApi = retrofit.create(InformationApi.class);
        Call<ResultObject<InformationHomeRes>> home = informationApi.postInformationHome(getHeaders(), homeReq);
        // There is no getWhat override, so the base callback's own codes are reported.
        home.enqueue(new ResultCallback<ResultObject<InformationHomeRes>>(this,homeReq) {
            @Override
            public Object parseBody(Response<ResultObject<InformationHomeRes>> response) {

                ResultObject<InformationHomeRes> resultObject = response.body();

                return resultObject.obj;
            }

        });
    }
}
