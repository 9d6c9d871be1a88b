/*
 * Loads the list of news boards. init makes sure one BaseReq exists, names the board-list service
 * on it and registers it. request posts it through ApiInformation.informationPlate and hands on
 * the body's list field with the listener's default what codes.
 */
package com.app.net.manager.other.information;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.BaseReq;
import com.app.net.res.ResultObject;
import com.app.net.res.other.information.InformationPlateRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 资讯版块
 */
public class InformationPlateManager extends AbstractBaseManager{
    BaseReq req;

    public InformationPlateManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        if (req == null) {
            req = new BaseReq();
        }
        // Set on each init, so a reused request still names this service.
        req.service = "smarthos.information.news.module.list";
        setBaseReq(req);
    }

    @Override
    protected void request(Retrofit retrofit, String other) {
        ApiInformation service = retrofit.create(ApiInformation.class);
        Call<ResultObject<InformationPlateRes>> call = service.informationPlate(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<InformationPlateRes>>(this, req) {

            @Override
            public Object getObject(Response<ResultObject<InformationPlateRes>> response) {
                ResultObject<InformationPlateRes> body = response.body();
                // The list field is returned, not obj, even though the call is typed with
                // InformationPlateRes, so callers receive the list contents.
                return body.list;
            }
        });
    }
}
