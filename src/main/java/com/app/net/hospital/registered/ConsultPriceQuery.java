/*
 * Queries the paid online-consultation price. The request carries only a fixed service name set in
 * initRequest, so the class has no setter. execute posts the request through
 * RegisteredApi.queryServices and returns the envelope's obj field, a String array. Both result
 * forms are reported under this class's fixed codes instead of the server's.
 */
package com.app.net.hospital.registered;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.BaseReq;
import com.app.net.res.ResultObject;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 查询在线问诊付费价格
 */
public class ConsultPriceQuery extends ApiTask {

    public static final int CODE_PRICE = 600;
    public static final int CODE_PRICE_ALT = 601;

    private BaseReq request;

    public ConsultPriceQuery(ClientContext context) {
        super(context);
    }

    @Override
    protected void initRequest() {
        request = new BaseReq();
        // Every RegisteredApi call posts to the same path, so this service name alone selects the
        // price operation.
        request.service = "smarthos.consult.platform.price";
        setRequest(request);
    }

    @Override
    protected void execute(Retrofit retrofit, String cookie) {
        Call<ResultObject<String[]>> priceCall = retrofit.create(RegisteredApi.class).queryServices(getHeaders(), request);
        priceCall.enqueue(new ResultCallback<ResultObject<String[]>>(this, request) {

            @Override
            public Object parseBody(Response<ResultObject<String[]>> response) {
                return response.body().obj;
            }

            @Override
            public int getWhat(int code) {
                return super.getWhat(CODE_PRICE);
            }

            @Override
            public int getWhat(int code, String errmsg) {
                return super.getWhat(CODE_PRICE_ALT, errmsg);
            }

        });
    }

}
