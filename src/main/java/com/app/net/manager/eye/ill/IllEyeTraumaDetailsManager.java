/*
 * Loads trauma appointment details. init creates the request that is shared as the base request,
 * setDateTrauma sets the service name, and request posts it through ApiIll.illEyeDetails. The
 * listener returns the IllEyeTraumaDetailsRes in obj, reporting 708 on success and 709 on failure.
 */
package com.app.net.manager.eye.ill;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.eye.ill.IllEyeTraumaDetailsReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.ill.IllEyeTraumaDetailsRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 获取外伤处 交互数据
 */

public class IllEyeTraumaDetailsManager extends AbstractBaseManager{

    public static final int DETAILS_WHAT_SUCCEED=708;
    public static final int DETAILS_WHAT_FAILED=709;

    /**
     * This is the same object passed to setBaseReq, so the service set later is part of what
     * request sends.
     */
    private IllEyeTraumaDetailsReq req;

    public IllEyeTraumaDetailsManager(RequestBack requestBack)
    {
        super(requestBack);
    }

    @Override
    protected void init()
    {
        req = new IllEyeTraumaDetailsReq();
        this.setBaseReq(req);
    }

    /**
     * Writes to req, so it depends on init having run.
     */
    public void setDateTrauma()
    {
        req.service = "smarthos.appointment.oculartrauma.detail";
    }

    @Override
    protected void request(Retrofit retrofit, final String baseUrl){
        ApiIll service = retrofit.create(ApiIll.class);
        Call<ResultObject<IllEyeTraumaDetailsRes>> details = service.illEyeDetails(getHeadMap(), req);
        details.enqueue(new RequestResultListener<ResultObject<IllEyeTraumaDetailsRes>>(this,req) {

            @Override
            public Object getObject(Response<ResultObject<IllEyeTraumaDetailsRes>> response) {
                ResultObject<IllEyeTraumaDetailsRes> body = response.body();
                IllEyeTraumaDetailsRes obj = body.obj;
                return obj;
            }

            public int onDealSucceed(int what)
            {
                // The incoming what is ignored and DETAILS_WHAT_SUCCEED is used instead.
                return super.onDealSucceed(DETAILS_WHAT_SUCCEED);
            }

            @Override
            public int onDealFailed(int what, String message)
            {
                // A message of exactly "-2" is passed on with code 708, the same code as success.
                // Any other message, null included, goes out with 709.
                return "-2".equals(message) ?
                        super.onDealFailed(DETAILS_WHAT_SUCCEED,message) :
                        super.onDealFailed(DETAILS_WHAT_FAILED,message);
            }

        });

    }

}
