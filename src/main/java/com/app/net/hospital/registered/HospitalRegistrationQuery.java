/*
 * Fetches registration records for an organisation and one ddid. setOrgAndDdid fills the
 * HospitalRegistrationReq from initRequest, and execute posts it through
 * RegisteredApi.queryRegistration. The callback returns the whole response body, and codes are
 * left to the superclass.
 */
package com.app.net.hospital.registered;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.hospital.registered.HospitalRegistrationReq;
import com.app.net.res.pay.PayEaxmineRes;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 挂号记录
 */
public class HospitalRegistrationQuery extends ApiTask {


    private HospitalRegistrationReq request;

    public HospitalRegistrationQuery(ClientContext context) {
        super(context);
    }

    @Override
    protected void initRequest() {
        request = new HospitalRegistrationReq();
        setRequest(request);
    }

    /**
     * Writes into the request made in initRequest().
     */
    public void setOrgAndDdid(String orgId, String ddid){
        request.orgid = orgId;
        request.ddid = ddid;
    }

    @Override
    protected void execute(Retrofit retrofit, String cookie) {
        Call<PayEaxmineRes> regisCall = retrofit.create(RegisteredApi.class).queryRegistration(getHeaders(), request);
        regisCall.enqueue(new ResultCallback<PayEaxmineRes>(this, request) {

            @Override
            public Object parseBody(Response<PayEaxmineRes> response) {
                // Returns the whole PayEaxmineRes body, because this endpoint's reply is not
                // wrapped in ResultObject the way the sibling calls are.
                return response.body();
            }
        });
    }

}
