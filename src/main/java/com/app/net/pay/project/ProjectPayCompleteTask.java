/*
 * Fetches completed clinic payments for a patient. setParams fills orgid, ID card and patient code
 * into the request made by initRequest, and execute posts it through ProjectPayApi.complete,
 * passing on the list field of the ResultObject.
 */
package com.app.net.pay.project;

import com.app.net.req.hospital.pay.ProjectPayCompleteReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pay.ConfirmPayInfo;
import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProjectPayCompleteTask extends ApiTask {


    private ProjectPayCompleteReq request;


    public ProjectPayCompleteTask(ClientContext clientContext) {
        super(clientContext);
    }

    @Override
    protected void initRequest() {
        request = new ProjectPayCompleteReq();
        setRequest(request);
    }

    /**
     * Needs initRequest to have run, since request is dereferenced.
     */
    public void setParams(String orgid, String idcard, String patientcode) {
        request.orgid = orgid;
        request.idcard = idcard;
        request.patientcode = patientcode;
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {

        Call<ResultObject<ConfirmPayInfo>> call =
                retrofit.create(ProjectPayApi.class).complete(getHeaders(), request);

        call.enqueue(new ResultCallback<ResultObject<ConfirmPayInfo>>(this, request) {
            @Override
            public Object parseBody(Response<ResultObject<ConfirmPayInfo>> response) {
                // Returns list rather than obj, unlike the detail task, which takes obj for a
                // single PayInfo.
                return response.body().list;
            }
        });
    }
}
