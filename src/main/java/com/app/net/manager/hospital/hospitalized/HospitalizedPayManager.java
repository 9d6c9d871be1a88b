/*
 * Submits an inpatient payment and passes the raw payment response to the RequestBack. Callers
 * fill the identity and admission details with setData and the amount with setPrice, both on the
 * same request object, before the call is enqueued. No onDeal methods are overridden, so the
 * result codes come from the base listener.
 */
package com.app.net.manager.hospital.hospitalized;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.hospital.hospitalized.HospitalizedpPayReq;
import com.app.net.res.pay.PayEaxmineRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HospitalizedPayManager extends AbstractBaseManager {
    private HospitalizedpPayReq req ;

    public HospitalizedPayManager(RequestBack requestBack) {
        super(requestBack);
    }
    protected void init() {
        req = new HospitalizedpPayReq();
        setBaseReq(req);
    }

    /**
     * hosId fills both orgid and hosid. numderId is stored as the identity card number,
     * hospitalizedNumber as the admission record number, and patCardId as the visit id.
     */
    public void setData(String hosId,String patId, String patCardId, String numderId,String hospitalizedNumber) {
        req.orgid = hosId;
        req.hosid = hosId;
        req.patientidentitycardnumber = numderId;
        req.inhospitalrecordnumber = hospitalizedNumber;
        req.patid = patId;
        req.patvisitid = patCardId;
    }
    public void setPrice(String price){
        // Every payment is sent with paymode "1". The amount is the caller's string, passed on
        // without parsing or checks.
        req.paymode = "1";
        req.payamount = price;
    }

    @Override
    protected void request(Retrofit retrofit, String tag) {
        HospitalizedApi searchApi = retrofit.create(HospitalizedApi.class);
        Call<PayEaxmineRes> call = searchApi.hospitalizedPay(getHeadMap(), req);
        call.enqueue(new RequestResultListener<PayEaxmineRes>(this, req) {
            
            @Override
            public Object getObject(Response<PayEaxmineRes> response) {
                // This response has no ResultObject wrapper, so the whole body is the delivered
                // object.
                PayEaxmineRes body = response.body();
                return body;
            }
        });
    }
}
