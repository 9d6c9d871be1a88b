/*
 * Queries the inpatient payment history for one identity card number at one hospital and delivers
 * the single result object to the RequestBack. request sends whatever req holds at that moment, so
 * setData must run before the call is enqueued. The result codes are the base listener's defaults.
 */
package com.app.net.manager.hospital.hospitalized;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.hospital.hospitalized.HospitalizedpPayRecordReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.hospitalized.HospitalizedPayRecordRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HospitalizedPayRecordManager extends AbstractBaseManager {


    private HospitalizedpPayRecordReq req;

    public HospitalizedPayRecordManager(RequestBack requestBack) {
        super(requestBack);
    }
    protected void init() {
        req = new HospitalizedpPayRecordReq();
        setBaseReq(req);
    }

    /**
     * The hospital id is written to both orgid and hosid; no patient or visit id is set for this
     * query.
     */
    public void setData(String hosId, String numderId) {
        req.orgid = hosId;
        req.hosid = hosId;
        req.patientidentitycardnumber = numderId;
    }

    @Override
    protected void request(Retrofit retrofit, String tag) {
        HospitalizedApi searchApi = retrofit.create(HospitalizedApi.class);
        Call<ResultObject<HospitalizedPayRecordRes>> call = searchApi.hospitalizedPayRecord(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<HospitalizedPayRecordRes>>(this, req) {

            @Override
            public Object getObject(Response<ResultObject<HospitalizedPayRecordRes>> response) {
                ResultObject<HospitalizedPayRecordRes> body = response.body();
                // Delivers obj rather than list from the wrapper.
                return body.obj;
            }
        });
    }
}
