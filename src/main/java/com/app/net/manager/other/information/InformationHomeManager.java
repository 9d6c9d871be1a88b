/*
 * Loads the news home page data. init makes sure a BaseReq exists, sets its service to the
 * home-page operation and registers it with the base manager. request posts it through
 * ApiInformation.informationHome and returns the InformationHomeRes from the body's obj field. The
 * listener's default what codes are kept.
 */
package com.app.net.manager.other.information;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.BaseReq;
import com.app.net.res.ResultObject;
import com.app.net.res.other.information.InformationHomeRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 资讯首页
 */
public class InformationHomeManager extends AbstractBaseManager{
    BaseReq req;

    public InformationHomeManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        if (req == null) {
            req = new BaseReq();
        }
        // Assigned on every init, so the service name stays the home operation even when the
        // request object is reused.
        req.service = "smarthos.information.news.index";
        setBaseReq(req);
    }

    @Override
    protected void request(Retrofit retrofit, String other) {
        ApiInformation service = retrofit.create(ApiInformation.class);
        Call<ResultObject<InformationHomeRes>> call = service.informationHome(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<InformationHomeRes>>(this, req) {

            @Override
            public Object getObject(Response<ResultObject<InformationHomeRes>> response) {
                ResultObject<InformationHomeRes> body = response.body();
                // The obj field carries the home payload.
                return body.obj;
            }
        });
    }
}
