/*
 * Fetches the common questions or illnesses for one standard department through ConsultApi. init
 * creates a fresh GetIllnessReq and registers it as the base request. setData fills in the
 * department id, and request sends it and reports the body's list under GET_SUCCEED or GET_FAILED.
 * setData must follow init, because it writes into the request that init created.
 */
package com.app.net.manager.consult;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.consult.GetIllnessReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.IllnessName;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 获取常见问题
 */

public class GetIllnessManager extends AbstractBaseManager {

    public static final int GET_SUCCEED = 1300;
    public static final int GET_FAILED = 1301;

    private GetIllnessReq req;

    public GetIllnessManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        // A new request is built on every init, so a department id set before a later init is lost
        // and must be set again.
        req = new GetIllnessReq();
        setBaseReq(req);
    }

    public void setData(String stdDeptId) {
        req.stdDeptId = stdDeptId;
    }

    @Override
    protected void request(Retrofit retrofit, String method) {
        ConsultApi api = retrofit.create(ConsultApi.class);
        Call<ResultObject<IllnessName>> call = api.illnessList(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<IllnessName>>(this, req) {
            @Override
            public Object getObject(Response<ResultObject<IllnessName>> response) {
                // Only the list field of the response body is returned to the listener.
                return response.body().list;
            }

            @Override
            public int onDealSucceed(int what) {
                return super.onDealSucceed(GET_SUCCEED);
            }

            @Override
            public int onDealFailed(int what, String errorCode) {
                // The failure keeps the server's errorCode but replaces the what code with
                // GET_FAILED.
                return super.onDealFailed(GET_FAILED, errorCode);
            }
        });
    }


}
