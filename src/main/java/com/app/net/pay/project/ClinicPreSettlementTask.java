/*
 * Asks for account pre-settlement of clinic items. setParams fills orgid and identificationNumbers
 * into the request made by initRequest, and execute posts it through ProjectPayApi.queryAccount,
 * returning the obj of the reply. Result codes handed to the base class are replaced by this
 * class's two constants.
 */
package com.app.net.pay.project;

import com.app.net.req.hospital.pay.ProjectPayAccountReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.pay.ClinicPayPreSettlement;
import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ClinicPreSettlementTask extends ApiTask {

    /**
     * Same values as HospitalizedInfoTask's constants.
     */
    public static final int TYPE_PRIMARY = 900;
    public static final int TYPE_SECONDARY = 901;
    private ProjectPayAccountReq request;

    public ClinicPreSettlementTask(ClientContext clientContext) {
        super(clientContext);
    }

    @Override
    protected void initRequest() {
        request = new ProjectPayAccountReq();
        setRequest(request);
    }

    /**
     * Dereferences request, so initRequest must have run first.
     */
    public void setParams(String orgid, String identificationNumbers) {
        request.orgid = orgid;
        request.identificationNumbers = identificationNumbers;
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {

        Call<ResultObject<ClinicPayPreSettlement>> call = retrofit.create(ProjectPayApi.class).queryAccount(getHeaders(), request);

        call.enqueue(new ResultCallback<ResultObject<ClinicPayPreSettlement>>(this, request) {
            @Override
            public Object parseBody(Response<ResultObject<ClinicPayPreSettlement>> response) {
                return response.body().obj;
            }

            @Override
            public int getWhat(int type) {
                return super.getWhat(TYPE_PRIMARY);
            }

            @Override
            public int getWhat(int code, String info) {
                // Unlike the inpatient tasks, info is not inspected: every call here maps to
                // TYPE_SECONDARY, with info passed through unchanged.
                return super.getWhat(TYPE_SECONDARY, info);
            }
        });
    }
}
