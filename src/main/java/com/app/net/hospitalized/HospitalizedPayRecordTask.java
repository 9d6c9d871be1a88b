/*
 * Fetches inpatient payment records for a patient identified by card number. setParams fills the
 * request created in initRequest, and execute posts it through HospitalizedApi.queryPayRecord and
 * passes on only the obj field of the reply.
 */
package com.app.net.hospitalized;

import com.app.net.req.hospital.hospitalized.HospitalizedpPayRecordReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.hospitalized.HospitalizedPayRecordRes;
import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HospitalizedPayRecordTask extends ApiTask {
    private HospitalizedpPayRecordReq request;

    public HospitalizedPayRecordTask(ClientContext clientContext) {
        super(clientContext);
    }

    @Override
    protected void initRequest() {

        request = new HospitalizedpPayRecordReq();
        setRequest(request);
    }

    /**
     * hosid receives the same value as orgid, so the two always match. Needs initRequest to have
     * created request first.
     */
    public void setParams(String orgid, String patientidentitycardnumber) {
        request.orgid = orgid;
        request.hosid = orgid;
        request.patientidentitycardnumber = patientidentitycardnumber;
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        HospitalizedApi api = retrofit.create(HospitalizedApi.class);
        Call<ResultObject<HospitalizedPayRecordRes>> call = api.queryPayRecord(getHeaders(), request);
        call.enqueue(new ResultCallback<ResultObject<HospitalizedPayRecordRes>>(this, request) {
                         @Override
                         public Object parseBody(Response<ResultObject<HospitalizedPayRecordRes>> response) {

                             // Keeps only obj and drops the rest of the ResultObject wrapper.
                             return response.body().obj;
                         }
                     }
        );
    }
}
