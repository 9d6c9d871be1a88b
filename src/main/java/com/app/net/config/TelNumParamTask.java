/*
 * Async task that posts a string-parameter request through SystemConfigApi.queryString and passes
 * on the returned string. initRequest fills service, a defaultString of "1" and the key. setKey
 * may replace the key afterwards, and execute sends the request field as it then stands.
 */
package com.app.net.config;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.system.SystemReq;
import com.app.net.res.ResultObject;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Fetches one string system parameter, key HOS_TEL_NUM unless setKey names another.
 */
public class TelNumParamTask extends ApiTask {
    private SystemReq request;

    public TelNumParamTask(ClientContext ctx) {
        super(ctx);
    }


    @Override
    protected void initRequest() {
        request = new SystemReq();
        request.service = "smarthos.system.param.string";
        request.defaultString = "1";
        request.key = "HOS_TEL_NUM";
        setRequest(request);
    }

    public void setKey(String key) {
        // Overwrites the HOS_TEL_NUM key set in initRequest, so it has to run after initRequest,
        // once request is non-null.
        request.key = key;
    }

    @Override
    protected void execute(Retrofit retrofit, String tag) {
        SystemConfigApi api = retrofit.create(SystemConfigApi.class);
        Call<ResultObject<String>> call = api.queryString(getHeaders(), request);
        call.enqueue(new ResultCallback<ResultObject<String>>(
                this, request) {
            @Override
            public Object parseBody(Response<ResultObject<String>> response) {
                return response.body().obj;
            }

            @Override
            public int getWhat(int code) {
                // Both getWhat overrides hand their arguments to super unchanged, unlike
                // SystemConfigBuyNotes, which forces its own REQUEST_CODE.
                return super.getWhat(code);
            }

            @Override
            public int getWhat(int code, String msg) {
                return super.getWhat(code, msg);
            }
        });

    }


}
