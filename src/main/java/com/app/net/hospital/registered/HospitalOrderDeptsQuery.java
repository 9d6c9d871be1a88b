/*
 * Fetches the department list from queryOrderDepts for one hospital. setHosId writes into the
 * HospitalOrderDeptsReq built by initRequest, and execute posts it and returns the envelope's
 * list. Both result forms are reported under this class's fixed codes.
 */
package com.app.net.hospital.registered;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.hospital.registered.HospitalOrderDeptsReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.registered.DeptRes;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HospitalOrderDeptsQuery extends ApiTask {

    /**
     * The one-argument getWhat always passes this code to the superclass, whatever code the server
     * sent.
     */
    public static final int CODE_ORDER = 303;
    public static final int CODE_ORDER_ALT = 309;

    private HospitalOrderDeptsReq request;

    public HospitalOrderDeptsQuery(ClientContext context) {
        super(context);
    }

    @Override
    protected void initRequest() {
        request = new HospitalOrderDeptsReq();
        setRequest(request);
    }

    /**
     * Writes into the request made in initRequest().
     */
    public void setHosId(String hosId){
        request.hosId = hosId;
    }

    @Override
    protected void execute(Retrofit retrofit, String cookie) {
        Call<ResultObject<DeptRes>> sysCall = retrofit.create(RegisteredApi.class).queryOrderDepts(getHeaders(), request);
        sysCall.enqueue(new ResultCallback<ResultObject<DeptRes>>(this, request) {

            @Override
            public Object parseBody(Response<ResultObject<DeptRes>> response) {
                return response.body().list;
            }

            @Override
            public int getWhat(int code, String errmsg) {
                // The server's code is ignored; every message-carrying result is reported as
                // CODE_ORDER_ALT with the original errmsg kept.
                return super.getWhat(CODE_ORDER_ALT, errmsg);
            }

            @Override
            public int getWhat(int code) {
                return super.getWhat(CODE_ORDER);
            }

        });
    }

}
