/*
 * Fetches payment details for a prescription. One of two setters fills the request built by
 * initRequest; they differ only in the state they write. execute posts the request through
 * ProjectPayApi.queryDetails and returns the obj of the reply.
 */
package com.app.net.pay.project;

import com.app.net.req.hospital.pay.ProjectPayDetailsReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.pay.PayInfo;
import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProjectPayDetailsTask extends ApiTask {


    private ProjectPayDetailsReq request;

    public ProjectPayDetailsTask(ClientContext clientContext) {
        super(clientContext);
    }

    @Override
    protected void initRequest() {
        request = new ProjectPayDetailsReq();
        setRequest(request);
    }

    public void setParams(String orgid, String identificationnumber, String medicalprescription) {
        request.orgid = orgid;
        request.identificationnumber = identificationnumber;
        request.medicalprescription = medicalprescription;
        // state is cleared explicitly because the same request object is reused; a value left by
        // an earlier setParamsState call would otherwise still be sent.
        request.state = null;
    }

    public void setParamsState(String orgid, String identificationnumber, String medicalprescription) {
        request.orgid = orgid;
        request.identificationnumber = identificationnumber;
        request.medicalprescription = medicalprescription;
        // Same fields as setParams, but state is fixed to "0".
        request.state = "0";
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {

        Call<ResultObject<PayInfo>> call =
                retrofit.create(ProjectPayApi.class).queryDetails(getHeaders(), request);

        call.enqueue(new ResultCallback<ResultObject<PayInfo>>(this, request) {
            @Override
            public Object parseBody(Response<ResultObject<PayInfo>> response) {
                return response.body().obj;
            }
        });
    }
}
