/*
 * Pays for clinic items against an order. setParams fills order id, pay mode, patient name and ids
 * into the request made by initRequest, and execute posts it through ProjectPayApi.pay. The whole
 * PayEaxmineRes is handed on, and result codes given to the base class are replaced by this
 * class's constants.
 */
package com.app.net.pay.project;

import com.app.net.req.hospital.pay.ProjectPayReq;
import com.app.net.res.pay.PayEaxmineRes;
import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProjectPayTask extends ApiTask {

    /**
     * Same values as HospitalizedPriceTask's constants.
     */
    public static final int TYPE_PRIMARY = 903;
    public static final int TYPE_SECONDARY = 904;

    private ProjectPayReq request;


    public ProjectPayTask(ClientContext clientContext) {
        super(clientContext);
    }

    @Override
    protected void initRequest() {
        request = new ProjectPayReq();
        setRequest(request);
    }

    /**
     * Every field is overwritten on each call; initRequest must have run first.
     */
    public void setParams(String ddid, String paymode, String patName, String patid, String patvisitid) {
        this.request.ddid = ddid;
        this.request.paymode = paymode;
        this.request.patName = patName;
        this.request.patid = patid;
        this.request.patvisitid = patvisitid;
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        ProjectPayApi api = retrofit.create(ProjectPayApi.class);
        Call<PayEaxmineRes> call = api.pay(getHeaders(), request);
        call.enqueue(new ResultCallback<PayEaxmineRes>(this, request) {
                         @Override
                         public Object parseBody(Response<PayEaxmineRes> response) {
                             return response.body();
                         }

                         @Override
                         public int getWhat(int type) {
                             // Ignores the incoming type and always passes TYPE_PRIMARY.
                             return super.getWhat(TYPE_PRIMARY);
                         }

                         @Override
                         public int getWhat(int code, String info) {
                             // info is passed through but not inspected; every such call maps to
                             // TYPE_SECONDARY.
                             return super.getWhat(TYPE_SECONDARY, info);
                         }
                     }
        );
    }
}
