/*
 * Sends one action on a consultation, either marking it complete or praising it. setData stores
 * the consultation id and maps an action number to a service string on the shared
 * ConsultBusinessReq. request posts it through ConsultApi.consultBusiness and forwards a
 * caller-given service name to the listener. Success is reported as 600 and failure as 601.
 */
package com.app.net.manager.consult;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.consult.ConsultBusinessReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultInfo;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 完成 问诊 业务
 */
public class ConsultBusinessManager extends AbstractBaseManager
{
    public static final int OBTAIN_WHAT_SUCCESS = 600;

    public static final int OBTAIN_WHAT_FAILED = 601;

    private ConsultBusinessReq req;

    public ConsultBusinessManager(RequestBack obj)
    {
        super(obj);
    }

    @Override
    protected void init()
    {
        req = new ConsultBusinessReq();
        setBaseReq(req);
    }

    /**
     * Any id other than 1, 2 or 3 leaves req.service as it was. For example, setData(3, a)
     * followed by setData(7, b) sends a praise for b.
     */
    public void setData(int id,String consultId)
    {
        req.consultId = consultId;
        switch (id)
        {
            case 1:
                //完成一对一
                req.service = "smarthos.consult.one2one.pic.complete";
                break;
            case 2:
                //完成平台图文问诊
                req.service = "smarthos.consult.platform.pic.complete";
                break;
            case 3:
              //点赞
                req.service= "smarthos.consult.praise";
                break;

        }


    }

    @Override
    protected void request(Retrofit retrofit, String serviceName)
    {
        ConsultApi service = retrofit.create(ConsultApi.class);
        Call<ResultObject<ConsultInfo>> call = service.consultBusiness(getHeadMap(), this.req);
        // serviceName only reaches the listener here; the body's service comes from setData.
        call.enqueue(new RequestResultListener<ResultObject<ConsultInfo>>(this, req, serviceName)
        {
            @Override
            public Object getObject(Response<ResultObject<ConsultInfo>> response)
            {

               return super.getObject(response);
            }

            @Override
            public int onDealSucceed(int what)
            {
                return OBTAIN_WHAT_SUCCESS;
            }

            @Override
            public int onDealFailed(int what, String errorEntity)
            {
                return super.onDealFailed(OBTAIN_WHAT_FAILED, errorEntity);
            }
        });
    }
}
