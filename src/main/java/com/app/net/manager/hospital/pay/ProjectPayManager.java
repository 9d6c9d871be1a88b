/*
 * Submits a project payment order with the chosen pay mode and patient identifiers, and reports
 * the outcome under the codes 903 and 904. setData fills the reused ProjectPayReq, and request()
 * posts it through ProjectPayApi.projectPay. The listener hands back the whole PayEaxmineRes body,
 * because that call's reply is not wrapped in ResultObject.
 */
package com.app.net.manager.hospital.pay;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.hospital.pay.ProjectPayReq;
import com.app.net.res.pay.PayEaxmineRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProjectPayManager extends AbstractBaseManager {


    /**
     * These codes are passed to the base handlers instead of the incoming what value, and they
     * differ from the 900/901 pair of ProjectPayAccountManager.
     */
    public static final int PAY_WHAT_SUCCEED = 903;
    public static final int PAY_WHAT_FAILED = 904;

    private ProjectPayReq req;

    public ProjectPayManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        req = new ProjectPayReq();
        setBaseReq(req);
    }


    /**
     * Unlike the other managers in this package, no hospital id is set; only ddid, paymode and the
     * patient fields are written.
     */
    public void setData(String ddid, String paymode, String patName, String patid, String patvisitid) {
        req.ddid = ddid;
        req.paymode = paymode;
        req.patName = patName;
        req.patid = patid;
        req.patvisitid = patvisitid;
    }

    @Override
    protected void request(Retrofit retrofit, String what) {
        ProjectPayApi service = retrofit.create(ProjectPayApi.class);
        Call<PayEaxmineRes> call = service.projectPay(getHeadMap(), req);
        call.enqueue(new RequestResultListener<PayEaxmineRes>(this, req) {
            @Override
            public Object getObject(Response<PayEaxmineRes> response) {
                PayEaxmineRes payEaxmineRes = response.body();
                // The full body is returned, not an inner field.
                return payEaxmineRes;
            }

            @Override
            public int onDealSucceed(int what) {
                return super.onDealSucceed(PAY_WHAT_SUCCEED);
            }

            @Override
            public int onDealFailed(int what, String statusCode) {
                // statusCode is passed through unchanged; only what is replaced, with 904.
                return super.onDealFailed(PAY_WHAT_FAILED,statusCode);
            }
        });
    }


}
