/*
 * Loads one page of articles from a news board. Unlike its sibling managers it extends the paging
 * base manager, and init registers the InformationReq through setBasePager. setData picks the
 * board by moduleId. Each response both updates the paginator and returns the article list.
 */
package com.app.net.manager.other.information;

import com.app.net.common.AbstractBasePageManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.other.information.InformationReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.home.News;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class InformationsManager extends AbstractBasePageManager {
    InformationReq req;

    public InformationsManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        // Created only once, so a later init keeps the moduleId already set.
        if (req == null) {
            req = new InformationReq();
        }
        setBasePager(req);
    }

    public void setData(String moduleId){
        req.moduleId = moduleId;
    }

    @Override
    protected void request(Retrofit retrofit, String other) {
        ApiInformation service = retrofit.create(ApiInformation.class);
        Call<ResultObject<News>> call = service.informations(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<News>>(this, req) {
            @Override
            public Object getObject(Response<ResultObject<News>> response) {
                ResultObject<News> body = response.body();
                // The paginator is fed from the body's page field before the list is handed on, so
                // paging state matches the response just received.
                setPaginator(body.page);
                return body.list;
            }
        });
    }
}
