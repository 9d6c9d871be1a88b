/*
 * Submits an inpatient payment. The caller sets patient and admission fields through setParams and
 * the amount through setPayAmount; both write into the request built by initRequest. execute posts
 * it through HospitalizedApi.pay, and the reply is handed on whole as PayEaxmineRes rather than
 * unwrapped from a ResultObject.
 */
package com.app.net.hospitalized;

import com.app.net.req.hospital.hospitalized.HospitalizedpPayReq;
import com.app.net.res.pay.PayEaxmineRes;
import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HospitalizedPayTask extends ApiTask {


    private HospitalizedpPayReq request;


    public HospitalizedPayTask(ClientContext clientContext) {
        super(clientContext);
    }

    @Override
    protected void initRequest() {
        request = new HospitalizedpPayReq();
        setRequest(request);
    }

    public void setParams(String orgid, String patid, String patvisitid,
                          String patientidentitycardnumber, String inhospitalrecordnumber) {
        this.request.orgid = orgid;
        // hosid mirrors orgid, as in the other inpatient tasks.
        this.request.hosid = orgid;
        this.request.patientidentitycardnumber = patientidentitycardnumber;
        this.request.inhospitalrecordnumber = inhospitalrecordnumber;
        this.request.patid = patid;
        this.request.patvisitid = patvisitid;
    }

    /**
     * paymode is fixed to "1" here, so it is only set when an amount is given; if this is never
     * called, this task sets neither field.
     */
    public void setPayAmount(String payamount) {
        this.request.paymode = "1";
        this.request.payamount = payamount;
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        HospitalizedApi api = retrofit.create(HospitalizedApi.class);
        Call<PayEaxmineRes> call = api.pay(getHeaders(), request);
        call.enqueue(new ResultCallback<PayEaxmineRes>(this, request) {
                         @Override
                         public Object parseBody(Response<PayEaxmineRes> response) {
                             // Returns the body itself, since PayEaxmineRes has no ResultObject
                             // wrapper to unwrap.
                             return response.body();
                         }
                     }
        );
    }
}
