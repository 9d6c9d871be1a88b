/*
 * Lists a patient's unpaid clinic items. setParams fills the request from initRequest with the
 * organisation, patient, visit and card ids, and execute posts it through
 * ProjectPayApi.queryUnpaid, passing on the list field of the reply.
 */
package com.app.net.pay.project;

import com.app.net.req.hospital.pay.ProjectPayUnpaidReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.pay.ProjectPayRes;
import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProjectPayUnpaidTask extends ApiTask {


    private ProjectPayUnpaidReq request;

    public ProjectPayUnpaidTask(ClientContext clientContext) {
        super(clientContext);
    }

    @Override
    protected void initRequest() {
        request = new ProjectPayUnpaidReq();
        setRequest(request);
    }


    public void setParams(String orgid, String patid, String patvisitid, String jzkh) {
        request.orgid = orgid;
        request.patid = patid;
        request.patvisitid = patvisitid;
        request.jzkh = jzkh;
        // type is fixed to "1" on every call; callers cannot choose another value through this
        // task.
        request.type = "1";
    }


    @Override
    protected void execute(Retrofit retrofit, String url) {

        Call<ResultObject<ProjectPayRes>> call = retrofit.create(ProjectPayApi.class).queryUnpaid(getHeaders(), request);

        call.enqueue(new ResultCallback<ResultObject<ProjectPayRes>>(this, request) {
            @Override
            public Object parseBody(Response<ResultObject<ProjectPayRes>> response) {
                // Returns list, the same field read for queryCompleteDetails, which shares this
                // result type.
                return response.body().list;
            }
        });
    }
}
