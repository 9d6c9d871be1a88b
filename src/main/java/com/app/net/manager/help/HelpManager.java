/*
 * Fetches help and about lists. init creates a HelpReq, and setHosNotice or setAbout picks the
 * service. request posts the request through ApiHelp and returns the response's list.
 */
package com.app.net.manager.help;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.help.HelpReq;
import com.app.net.res.ResultObject;
import com.app.net.res.help.HelpRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 帮助和关于列表
 */

public class HelpManager extends AbstractBaseManager {
    private HelpReq req;

    public HelpManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        req = new HelpReq();
        setBaseReq(req);
    }

    /**
     * Only the service changes here, so a moduleName of "ABOUTUS" from an earlier setAbout call is
     * still sent.
     */
    public void setHosNotice() {
        req.service = "smarthos.information.news.commguide.list";
    }

    /**
     * Sets both the service and the module name. If neither setter is called, the request goes out
     * with whatever service HelpReq starts with.
     */
    public void setAbout() {
        req.service = "smarthos.information.news.sys.list";
        req.moduleName = "ABOUTUS";
    }

    @Override
    protected void request(Retrofit retrofit, String other) {
        ApiHelp service = retrofit.create(ApiHelp.class);
        Call<ResultObject<HelpRes>> call = service.help(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<HelpRes>>(this, req) {
            @Override
            public Object getObject(Response<ResultObject<HelpRes>> response) {
                ResultObject<HelpRes> body = response.body();
                return body.list;
            }
        });
    }
}
