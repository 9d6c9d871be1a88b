/*
 * Fetches one help item as a single object. initRequest builds a fresh HelpDetailsReq and
 * registers it through setRequest, and one of the load methods then fills in an id or title and a
 * service name. execute posts the request through HelpApi.fetchHelpDetails, and the callback
 * returns the response's obj field, reported under a fixed code.
 */
package com.app.net.help;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.help.HelpDetailsReq;
import com.app.net.res.ResultObject;
import com.app.net.res.help.HelpDetailsRes;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

public class HelpDetailsLoader extends ApiTask {
    public final static int CODE_DETAILS = 800;
    private HelpDetailsReq request;

    public HelpDetailsLoader(ClientContext context) {
        super(context);
    }

    @Override
    protected void initRequest() {
        request = new HelpDetailsReq();
        setRequest(request);
    }

    /**
     * Each load method only fills fields on the request made in initRequest, so call it after
     * that and before sending. Fields set by an earlier load method stay set.
     */
    public void loadDetail(String id) {
        request.id = id;
        request.service = "smarthos.information.news.info";
    }

    public void loadTermsOfUse() {
        request.newsTitle = "使用条款";
        request.service = "smarthos.information.news.system.list";
    }

    public void loadAboutUs() {
        request.newsTitle = "关于我们";
        request.service = "smarthos.information.news.system.list";
    }

    @Override
    protected void execute(Retrofit retrofit, final String api) {
        retrofit.create(HelpApi.class)
                .fetchHelpDetails(getHeaders(), request)
                .enqueue(new ResultCallback<ResultObject<HelpDetailsRes>>(this, request, api) {
                    @Override
                    public Object parseBody(Response<ResultObject<HelpDetailsRes>> response) {
                        // Returns the single obj field, not a list.
                        return response.body().obj;
                    }

                    @Override
                    public int getWhat(int code) {
                        // The incoming code is ignored, so every call hands CODE_DETAILS (800) to
                        // the parent mapping.
                        return super.getWhat(CODE_DETAILS);
                    }
                });
    }

}
