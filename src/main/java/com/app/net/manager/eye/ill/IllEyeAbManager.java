/*
 * Requests a single string result for a fundus or trauma appointment. init creates an
 * IllEyeFundusCancelReq that is shared as the base request, a setter chooses the service, and
 * request posts it through ApiIll.illEyeAb. The listener passes on the string in obj and maps
 * outcomes to 906 or 907.
 */
package com.app.net.manager.eye.ill;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.eye.ill.IllEyeFundusCancelReq;
import com.app.net.res.ResultObject;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class IllEyeAbManager extends AbstractBaseManager{

    public static final int AB_WHAT_SUCCEED=906;
    public static final int AB_WHAT_FAILED=907;

    /**
     * Reuses the cancel request type and is also handed to setBaseReq, so both references point to
     * one object.
     */
    private IllEyeFundusCancelReq req;

    public IllEyeAbManager(RequestBack requestBack)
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
     * Both setters only change the service name, so the last one called before request decides
     * which service is used.
     */
    public void setEyeIllFundusAb()
    {
        req.service = "smarthos.appointment.fundus.img";
    }

    public void setEyeIllTraumaAb()
    {
        req.service = "smarthos.appointment.oculartrauma.img";
    }


    @Override
    protected void request(Retrofit retrofit, final String baseUrl){
        ApiIll service = retrofit.create(ApiIll.class);
        Call<ResultObject<String>> Call = service.illEyeAb(getHeadMap(), req);
        Call.enqueue(new RequestResultListener<ResultObject<String>>(this,req) {

            @Override
            public Object getObject(Response<ResultObject<String>> response) {
                ResultObject<String> result = response.body();
                String obj = result.obj;
                return obj;
            }

            public int onDealSucceed(int what)
            {
                return super.onDealSucceed(AB_WHAT_SUCCEED);
            }

            @Override
            public int onDealFailed(int what, String message)
            {
                // Any failure is reported as AB_WHAT_FAILED, whatever its original code, and the
                // server message is kept.
                return super.onDealFailed(AB_WHAT_FAILED,message);
            }

        });

    }

}
