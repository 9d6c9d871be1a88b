/*
 * Fetches a list of help entries. initRequest creates and registers a HelpReq, and loadCommGuide
 * or loadAboutUs then sets its service name. execute posts the request through
 * HelpApi.fetchHelpList, and the callback returns the response's list field.
 */
package com.app.net.help;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.help.HelpReq;
import com.app.net.res.ResultObject;
import com.app.net.res.help.HelpRes;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

public class HelpListLoader extends ApiTask {
    private HelpReq request;

    public HelpListLoader(ClientContext context) {
        super(context);
    }

    @Override
    protected void initRequest() {
        request = new HelpReq();
        setRequest(request);
    }

    public void loadCommGuide() {
        request.service = "smarthos.information.news.commguide.list";
    }

    public void loadAboutUs() {
        request.service = "smarthos.information.news.sys.list";
        // Unlike loadCommGuide, this also sets moduleName, and nothing clears it, so a later
        // loadCommGuide on the same request still sends it.
        request.moduleName = "ABOUTUS";
    }

    @Override
    protected void execute(Retrofit retrofit, final String api) {
        retrofit.create(HelpApi.class)
                .fetchHelpList(getHeaders(), request)
                .enqueue(new ResultCallback<ResultObject<HelpRes>>(this, request) {
                    @Override
                    public Object parseBody(Response<ResultObject<HelpRes>> response) {
                        return response.body().list;
                    }
                });
    }
}
