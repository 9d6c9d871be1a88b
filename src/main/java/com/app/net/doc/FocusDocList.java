/*
 * Fetches a SysDocVo list through fetchFocusDocList and returns the response's list field. Success
 * is reported as 97414, and errors go through the base mapping.
 */
package com.app.net.doc;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.doc.FocusDocListReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.SysDocVo;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

public class FocusDocList extends ApiTask {


    public FocusDocList(ClientContext context) {
        super(context);
    }

    @Override
    protected void initRequest() {
        // req is the field inherited from the superclass. The cast in execute depends on this
        // storing a FocusDocListReq, and unlike the other tasks here, this one does not call
        // setRequest.
        req = new FocusDocListReq();
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        retrofit.create(DocApi.class).fetchFocusDocList(getHeaders(), (FocusDocListReq) req).enqueue(new ResultCallback<ResultObject<SysDocVo>>(this, req) {
            @Override
            public Object parseBody(Response<ResultObject<SysDocVo>> response) {
                return response.body().list;
            }

            @Override
            public int getWhat(int code) {
                return REQUEST_CODE;
            }
        });
    }

    public static final int REQUEST_CODE = 97414;
}
