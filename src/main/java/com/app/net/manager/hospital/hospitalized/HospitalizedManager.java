/*
 * Fetches a patient's inpatient record at a hospital and delivers that single object to the
 * RequestBack. setData fills the request with the hospital, patient and visit ids. request then
 * enqueues the call and maps each outcome to HOME_WHAT_SUCCEED or HOME_WHAT_FAILED, turning a
 * server code of "1" on the failure path into the success code.
 */
package com.app.net.manager.hospital.hospitalized;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.hospital.hospitalized.HospitalizedReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.hospitalized.Hzzyxx;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HospitalizedManager extends AbstractBaseManager {

    public static final int HOME_WHAT_SUCCEED  = 900;
    public static final int HOME_WHAT_FAILED  = 901;
    private HospitalizedReq req;

    public HospitalizedManager(RequestBack requestBack) {
        super(requestBack);
    }

    protected void init() {
        req = new HospitalizedReq();
        setBaseReq(req);
    }

    /**
     * The argument order differs from the field order: patCardId goes into patvisitid, and patId
     * goes into patid.
     */
    public void setData(String hosId ,String patId,String patCardId) {
        req.orgid = hosId;
        req.patvisitid = patCardId;
        req.patid = patId;
    }

    @Override
    protected void request(Retrofit retrofit, String tag) {
        HospitalizedApi searchApi = retrofit.create(HospitalizedApi.class);
        Call<ResultObject<Hzzyxx>> call = searchApi.hospitalized(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<Hzzyxx>>(this, req) {

            @Override
            public Object getObject(Response<ResultObject<Hzzyxx>> response) {
                ResultObject<Hzzyxx> body = response.body();
                // Delivers obj, the single record, rather than a list.
                return body.obj;
            }

            @Override
            public int onDealSucceed(int what) {
                // Success is always reported as HOME_WHAT_SUCCEED (900), whatever what came in.
                return super.onDealSucceed(HOME_WHAT_SUCCEED);
            }

            @Override
            public int onDealFailed(int what, String code) {
                // Starts from the failure code and switches it only when code equals "1". For
                // example, code "1" yields what 900 while still going through onDealFailed, and
                // code "0" or null yields 901.
                what = HOME_WHAT_FAILED;
                // code "1" is reported as success
                if("1".equals(code))
                    what = HOME_WHAT_SUCCEED;
                return super.onDealFailed(what, code);
            }
        });
    }
}
