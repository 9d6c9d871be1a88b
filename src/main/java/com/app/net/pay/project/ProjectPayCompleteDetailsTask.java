/*
 * Looks up details of a completed clinic payment by invoice number, ID card and patient code.
 * setParams fills the request made by initRequest, and execute posts it through
 * ProjectPayApi.queryCompleteDetails, handing on the list field of the reply.
 */
package com.app.net.pay.project;

import com.app.net.req.hospital.pay.ProjectPayCompleteDetailsReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.pay.ProjectPayRes;
import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProjectPayCompleteDetailsTask extends ApiTask {


    private ProjectPayCompleteDetailsReq request;

    public ProjectPayCompleteDetailsTask(ClientContext clientContext) {
        super(clientContext);
    }

    @Override
    protected void initRequest() {
        request = new ProjectPayCompleteDetailsReq();
        setRequest(request);
    }

    /**
     * All four fields are overwritten on each call; initRequest must have run first.
     */
    public void setParams(String orgid, String invoicenumber, String idcard, String patientcode) {
        request.orgid = orgid;
        request.invoicenumber = invoicenumber;
        request.idcard = idcard;
        request.patientcode = patientcode;
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {

        Call<ResultObject<ProjectPayRes>> call = retrofit.create(ProjectPayApi.class).queryCompleteDetails(getHeaders(), request);

        call.enqueue(new ResultCallback<ResultObject<ProjectPayRes>>(this, request) {
            @Override
            public Object parseBody(Response<ResultObject<ProjectPayRes>> response) {
                // Returns list, not obj, so consumers receive the collection part of the
                // ResultObject.
                return response.body().list;
            }
        });
    }
}
