/*
 * Loads one news article by its id. init makes the InformationDetailsReq only if none exists and
 * registers it, and setData stores the id. request posts it through
 * ApiInformation.informationDetails and returns the News in the body's obj field. The other
 * argument is forwarded to the listener, and the listener's default what codes are kept.
 */
package com.app.net.manager.other.information;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.other.information.InformationDetailsReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.home.News;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 资讯详情
 */
public class InformationDetailsManager extends AbstractBaseManager {
    InformationDetailsReq req;

    public InformationDetailsManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        // Reuses an existing request on a repeated init, so the id set earlier stays in place.
        if (req == null) {
            req = new InformationDetailsReq();
        }
        setBaseReq(req);
    }

    public void setData(String id){
        req.id = id;
    }

    @Override
    protected void request(Retrofit retrofit, String other) {
        ApiInformation service = retrofit.create(ApiInformation.class);
        Call<ResultObject<News>> call = service.informationDetails(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<News>>(this, req, other) {
            @Override
            public Object getObject(Response<ResultObject<News>> response) {
                ResultObject<News> body = response.body();
                return body.obj;
            }
        });
    }
}
