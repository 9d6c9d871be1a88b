/*
 * Fetches appointment visiting times for one of two eye services. init builds the request, a
 * setter picks the service name, and request posts it through ApiIll. The listener returns the
 * list part of the result and tags outcomes with 700 or 701.
 */
package com.app.net.manager.eye.ill;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.eye.ill.IllAppointDateReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.ill.IllAppointDateRes;
import com.retrofits.net.common.RequestBack;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 获取预约时间
 */

public class IllAppointDateManager extends AbstractBaseManager{

    public static final int ILL_DATE_WHAT_SUCCEED=700;
    public static final int ILL_DATE_WHAT_FAILED=701;

    /**
     * This is the same object as the base request, so the setters here change what request sends.
     */
    private IllAppointDateReq req;

    public IllAppointDateManager(RequestBack requestBack)
    {
        super(requestBack);
    }


    /**
     * 设置请求参数
     */
    @Override
    protected void init()
    {
        req = new IllAppointDateReq();
        this.setBaseReq(req);
    }

    /**
     * Needs init to have run first, since req is null before then.
     */
    public void setEyeIllTraumaDate()
    {
        req.service = "smarthos.appointment.oculartrauma.visitingtime";
    }

    public void setEyeIllFundusDate()
    {
        req.service = "smarthos.appointment.fundus.scheme.list";
    }


    @Override
    protected void request(Retrofit retrofit, final String baseUrl){
        ApiIll service = retrofit.create(ApiIll.class);
        Call<ResultObject<IllAppointDateRes>> date = service.illAppointDate(getHeadMap(), req);
        date.enqueue(new RequestResultListener<ResultObject<IllAppointDateRes>>(this,req) {

            @Override
            public Object getObject(Response<ResultObject<IllAppointDateRes>> response) {
                ResultObject<IllAppointDateRes> resultObject = response.body();
                // The dates come from the list field, not obj, so the result is a List of
                // IllAppointDateRes.
                List<IllAppointDateRes> list = resultObject.list;
                return list;
            }

            public int onDealSucceed(int what)
            {
                // Ignores the incoming what and reports under ILL_DATE_WHAT_SUCCEED.
                return super.onDealSucceed(ILL_DATE_WHAT_SUCCEED);
            }

            @Override
            public int onDealFailed(int what, String message)
            {
                // Keeps the server message but always uses ILL_DATE_WHAT_FAILED as the code.
                return super.onDealFailed(ILL_DATE_WHAT_FAILED,message);
            }

        });

    }

}
