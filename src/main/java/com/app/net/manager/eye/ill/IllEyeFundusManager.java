/*
 * Submits a fundus appointment. init creates the IllEyeFundusReq that is shared as the base
 * request, setDate and setAttaIdsList fill it, and request posts it through ApiIll.illEyePublish.
 * The listener returns the IllEyeFundusDetailsRes in obj and tags outcomes with 704 or 705.
 */
package com.app.net.manager.eye.ill;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.eye.ill.IllEyeFundusReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.ill.IllEyeFundusDetailsRes;
import com.retrofits.net.common.RequestBack;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 眼科问诊，预约眼底科
 */

public class IllEyeFundusManager extends AbstractBaseManager{

    public static final int ILL_PUBLISH_WHAT_SUCCEED=704;
    public static final int ILL_PUBLISH_WHAT_FAILED=705;

    private IllEyeFundusReq req;

    public IllEyeFundusManager(RequestBack requestBack)
    {
        super(requestBack);
    }


    /**
     * 设置请求参数
     */
    @Override
    protected void init()
    {
        req = new IllEyeFundusReq();
        this.setBaseReq(req);
    }

    public void setAttaIdsList(List<String> list)
    {
        // An empty list is stored as null rather than as an empty list, and a null argument throws
        // NullPointerException from size().
        req.attaIdsList=list.size()==0?null:list;
    }

    /**
     * Copies the four values onto req without checks: id to compatId, desc to description, time to
     * visitingTime and amOrPm to visitingAmpm.
     */
    public void setDate(String id,String desc,String time,String amOrPm)
    {
        req.compatId=id;
        req.description=desc;
        req.visitingTime=time;
        req.visitingAmpm=amOrPm;
    }


    @Override
    protected void request(Retrofit retrofit, final String baseUrl){
        ApiIll service = retrofit.create(ApiIll.class);
        Call<ResultObject<IllEyeFundusDetailsRes>> date = service.illEyePublish(getHeadMap(), req);
        date.enqueue(new RequestResultListener<ResultObject<IllEyeFundusDetailsRes>>(this,req) {

            @Override
            public Object getObject(Response<ResultObject<IllEyeFundusDetailsRes>> response) {
                ResultObject<IllEyeFundusDetailsRes> body = response.body();
                IllEyeFundusDetailsRes obj = body.obj;
                return obj;
            }

            public int onDealSucceed(int what)
            {
                return super.onDealSucceed(ILL_PUBLISH_WHAT_SUCCEED);
            }

            @Override
            public int onDealFailed(int what, String message)
            {
                // The original code is dropped, and ILL_PUBLISH_WHAT_FAILED is used with the
                // server message.
                return super.onDealFailed(ILL_PUBLISH_WHAT_FAILED,message);
            }

        });

    }

}
