/*
 * Cancels a fundus or trauma appointment by id. init creates the request that is shared as the
 * base request, one of the two setters picks the service and stores the id, and request posts it
 * through ApiIll.illEyeCancel. The whole BaseResult body is passed on, with outcomes tagged 706 or
 * 707.
 */
package com.app.net.manager.eye.ill;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.eye.ill.IllEyeFundusCancelReq;
import com.app.net.res.BaseResult;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 预约眼底处，预约外伤处  取消
 */

public class IllEyeFundusCancelManager extends AbstractBaseManager{

    public static final int CHANCEL_WHAT_SUCCEED=706;
    public static final int CHANCEL_WHAT_FAILED=707;

    private IllEyeFundusCancelReq req;

    public IllEyeFundusCancelManager(RequestBack requestBack)
    {
        super(requestBack);
    }

    /**
     * 设置请求参数
     */
    @Override
    protected void init()
    {
        req = new IllEyeFundusCancelReq();
        this.setBaseReq(req);
    }

    /**
     * Call this after init and before the request is sent. Calling the other setter afterwards
     * replaces both the service and the id.
     */
    public void setEyeIllFundusCancel(String id)
    {
        req.service = "smarthos.appointment.fundus.giveup.modify";
        req.id = id;
    }

    public void setEyeIllTraumaCancel(String id)
    {
        req.service = "smarthos.appointment.oculartrauma.giveup.modify";
        req.id = id;
    }

    @Override
    protected void request(Retrofit retrofit, final String baseUrl){
        ApiIll service = retrofit.create(ApiIll.class);
        Call<BaseResult> cancelCall = service.illEyeCancel(getHeadMap(), req);
        cancelCall.enqueue(new RequestResultListener<BaseResult>(this,req) {

            @Override
            public Object getObject(Response<BaseResult> response) {
                BaseResult result = response.body();
                // No payload is unwrapped here, so the listener receives the full BaseResult.
                return result;
            }

            public int onDealSucceed(int what)
            {
                return super.onDealSucceed(CHANCEL_WHAT_SUCCEED);
            }

            @Override
            public int onDealFailed(int what, String message)
            {
                // Failure keeps the message but always uses CHANCEL_WHAT_FAILED as the code.
                return super.onDealFailed(CHANCEL_WHAT_FAILED,message);
            }

        });

    }

}
