/*
 * Loads fundus appointment details. init creates an IllEyeTraumaDetailsReq that is used as the
 * base request, setDateFundus sets the service name, and request posts it through
 * ApiIll.illEyeFundusDetails. The listener returns the IllEyeFundusDetailsRes in obj and reports
 * 800 on success.
 */
package com.app.net.manager.eye.ill;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.eye.ill.IllEyeTraumaDetailsReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.ill.IllEyeFundusDetailsRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 获取眼底科 交互数据
 */

public class IllEyeFundusDetailsManager extends AbstractBaseManager{

    public static final int DETAILS_WHAT_SUCCEED=800;
    public static final int DETAILS_WHAT_FAILED=801;

    private IllEyeTraumaDetailsReq req;

    public IllEyeFundusDetailsManager(RequestBack requestBack)
    {
        super(requestBack);
    }


    /**
     * 设置请求参数
     */
    @Override
    protected void init()
    {
        req = new IllEyeTraumaDetailsReq();
        this.setBaseReq(req);
    }

    /**
     * Must come after init, since it writes to req.
     */
    public void setDateFundus()
    {
        req.service = "smarthos.appointment.fundus.detail";
    }


    @Override
    protected void request(Retrofit retrofit, final String baseUrl){
        ApiIll service = retrofit.create(ApiIll.class);
        Call<ResultObject<IllEyeFundusDetailsRes>> details = service.illEyeFundusDetails(getHeadMap(), req);
        details.enqueue(new RequestResultListener<ResultObject<IllEyeFundusDetailsRes>>(this,req) {

            @Override
            public Object getObject(Response<ResultObject<IllEyeFundusDetailsRes>> response) {
                ResultObject<IllEyeFundusDetailsRes> body = response.body();
                IllEyeFundusDetailsRes obj = body.obj;
                return obj;
            }

            public int onDealSucceed(int what)
            {
                return super.onDealSucceed(DETAILS_WHAT_SUCCEED);
            }

            @Override
            public int onDealFailed(int what, String message)
            {
                // A failure whose message is exactly "-2" is reported under the success code. For
                // example, message "-2" leads to onDealFailed(800, "-2"), while any other message,
                // such as a timeout text, leads to onDealFailed(801, message). Because equals is
                // called on the literal, a null message takes the 801 branch.
                return "-2".equals(message) ?
                        super.onDealFailed(DETAILS_WHAT_SUCCEED,message) :
                        super.onDealFailed(DETAILS_WHAT_FAILED,message);
            }

        });

    }

}
