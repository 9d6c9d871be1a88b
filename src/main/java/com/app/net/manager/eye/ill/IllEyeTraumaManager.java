/*
 * Submits a trauma appointment. init creates the IllEyeTraumaReq that is shared as the base
 * request, setDate and setAttaIdsList fill it, and request posts it through
 * ApiIll.illEyeTraumaPublish. The listener returns the IllEyeTraumaDetailsRes in obj, with
 * outcomes tagged 708 or 709.
 */
package com.app.net.manager.eye.ill;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.eye.ill.IllEyeTraumaReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.ill.IllEyeTraumaDetailsRes;
import com.retrofits.net.common.RequestBack;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 预约外伤处
 */

public class IllEyeTraumaManager extends AbstractBaseManager{

    public static final int TRAUMA_PUBLISH_WHAT_SUCCEED=708;
    public static final int TRAUMA_PUBLISH_WHAT_FAILED=709;

    private IllEyeTraumaReq req;

    public IllEyeTraumaManager(RequestBack requestBack)
    {
        super(requestBack);
    }


    /**
     * 设置请求参数
     */
    @Override
    protected void init()
    {
        req = new IllEyeTraumaReq();
        this.setBaseReq(req);
    }

    public void setAttaIdsList(List<String> list)
    {
        // An empty list becomes null, and passing null itself throws NullPointerException at
        // size().
        req.attaIdsList=list.size()==0?null:list;
    }

    /**
     * The argument order differs from the assignments: traumaTime goes to injuredTime and
     * reservationTime goes to visitingTime. Swapping the two dates at a call site would store each
     * one in the other's field.
     */
    public void setDate(String id,String desc,String traumaTime,String reservationTime,String areaCode)
    {
        req.compatId=id;
        req.description=desc;
        req.visitingTime=reservationTime;
        req.injuredTime=traumaTime;
        // areaCode is stored as given, with no check.
        req.areaCode=areaCode;
    }


    @Override
    protected void request(Retrofit retrofit, final String baseUrl){
        ApiIll service = retrofit.create(ApiIll.class);
        Call<ResultObject<IllEyeTraumaDetailsRes>> date = service.illEyeTraumaPublish(getHeadMap(), req);
        date.enqueue(new RequestResultListener<ResultObject<IllEyeTraumaDetailsRes>>(this,req) {

            @Override
            public Object getObject(Response<ResultObject<IllEyeTraumaDetailsRes>> response) {
                ResultObject<IllEyeTraumaDetailsRes> body = response.body();
                IllEyeTraumaDetailsRes obj = body.obj;
                return obj;
            }

            public int onDealSucceed(int what)
            {
                return super.onDealSucceed(TRAUMA_PUBLISH_WHAT_SUCCEED);
            }

            @Override
            public int onDealFailed(int what, String message)
            {
                // Every failure is reported as TRAUMA_PUBLISH_WHAT_FAILED, and the server message
                // is kept.
                return super.onDealFailed(TRAUMA_PUBLISH_WHAT_FAILED,message);
            }

        });

    }

}
