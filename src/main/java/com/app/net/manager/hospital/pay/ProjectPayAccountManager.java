/*
 * Requests a pre-settlement for a hospital project payment and reports the outcome under this
 * manager's own message codes. A caller first fills the shared request through setData. request()
 * then creates the ProjectPayApi service, posts the request with the header map and hands the
 * asynchronous reply to a listener. That listener unwraps the ClinicPayPreSettlement object and
 * reports success or failure with 900 or 901 in place of the incoming what value.
 */
package com.app.net.manager.hospital.pay;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.hospital.pay.ProjectPayAccountReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.pay.ClinicPayPreSettlement;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProjectPayAccountManager extends AbstractBaseManager {

    /**
     * These codes are passed to the base handlers instead of the listener's own what value, and
     * they differ from the 903/904 pair used by ProjectPayManager.
     */
    public static final int ACCOUNT_WHAT_SUCCEED = 900;
    public static final int ACCOUNT_WHAT_FAILED = 901;

    private ProjectPayAccountReq req;

    public ProjectPayAccountManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        // The request object is created once here and then reused, since setData only overwrites
        // its fields; setData therefore needs init to have run first.
        req = new ProjectPayAccountReq();
        setBaseReq(req);
    }


    public void setData(String hosId, String identificationNumbers) {
        req.orgid = hosId;
        req.identificationNumbers = identificationNumbers;

    }

    @Override
    protected void request(Retrofit retrofit, String what) {
        ProjectPayApi service = retrofit.create(ProjectPayApi.class);
        Call<ResultObject<ClinicPayPreSettlement>> call = service.projectPayAccount(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<ClinicPayPreSettlement>>(this, req) {
            @Override
            public Object getObject(Response<ResultObject<ClinicPayPreSettlement>> response) {
                ResultObject<ClinicPayPreSettlement> resultObject = response.body();
                // Only the obj payload is returned, a single pre-settlement record rather than a
                // list.
                return resultObject.obj;
            }

            @Override
            public int onDealSucceed(int what) {
                // Whatever what arrives, the base handler receives 900.
                return super.onDealSucceed(ACCOUNT_WHAT_SUCCEED);
            }

            @Override
            public int onDealFailed(int what, String statusCode) {
                // statusCode is passed through unchanged; only what is replaced, with 901.
                return super.onDealFailed(ACCOUNT_WHAT_FAILED,statusCode);
            }
        });
    }
}
