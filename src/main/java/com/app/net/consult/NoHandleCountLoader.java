/*
 * Fetches the count of unhandled consultations via ConsultApi.noHandleCount. initRequest creates a
 * ConsultNohandleCountReq, and nothing in this class sets any field on it before it is posted.
 * parseBody returns the response's obj payload.
 */
package com.app.net.consult;

import com.app.net.callback.ApiTask;
import com.app.net.req.consult.ConsultNohandleCountReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultNoHandleCount;
import com.app.net.callback.ResultCallback;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 获取未处理的问诊数
 */
public class NoHandleCountLoader extends ApiTask {

    private ConsultNohandleCountReq request;

    public NoHandleCountLoader(ClientContext c) {
        super(c);
    }

    @Override protected void initRequest() {
        request = new ConsultNohandleCountReq();
        setRequest(request);
    }

    @Override protected void execute(Retrofit r, String uri) {
        ConsultApi api = r.create(ConsultApi.class);
        api.noHandleCount(getHeaders(), request)
            .enqueue(
                new ResultCallback<ResultObject<ConsultNoHandleCount>>(this, this.request) {
                    // No getWhat overrides exist here, so ResultCallback's own codes are used for
                    // both success and failure.
                    @Override public Object parseBody(
                        Response<ResultObject<ConsultNoHandleCount>> response) {
                        ResultObject<ConsultNoHandleCount> obj = response.body();
                        return obj.obj;
                    }
                });
    }
}
