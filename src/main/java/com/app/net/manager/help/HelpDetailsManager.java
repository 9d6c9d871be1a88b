/*
 * Fetches one help or terms document. init creates a HelpDetailsReq, and one of two setters fills
 * it. request posts it through ApiHelp and returns the response object, without overriding the
 * listener's code handling.
 */
package com.app.net.manager.help;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.help.HelpDetailsReq;
import com.app.net.res.ResultObject;
import com.app.net.res.help.HelpDetailsRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 帮助和关于详情
 */

public class HelpDetailsManager extends AbstractBaseManager {
    private HelpDetailsReq req;

    public HelpDetailsManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        req = new HelpDetailsReq();
        setBaseReq(req);
    }

    /**
     * Selects a single document by id. Fields set by setData stay on the shared request, so a
     * setDetails call made afterwards still sends moduleName "TERMSOFUSE".
     */
    public void setDetails(String id){
        req.id = id;
        req.service = "smarthos.information.news.info";
    }

    /**
     * Selects the terms-of-use entry by module name rather than by id. An id left over from an
     * earlier setDetails call is still sent with it.
     */
    public void setData() {
        req.moduleName = "TERMSOFUSE";
        req.service = "smarthos.information.news.sys.info";
    }

    @Override
    protected void request(Retrofit retrofit, String data) {
        ApiHelp service = retrofit.create(ApiHelp.class);
        Call<ResultObject<HelpDetailsRes>> call = service.helpDetails(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<HelpDetailsRes>>(this, req) {
            @Override
            public Object getObject(Response<ResultObject<HelpDetailsRes>> response) {
                ResultObject<HelpDetailsRes> body = response.body();
                return body.obj;
            }
        });
    }
}
