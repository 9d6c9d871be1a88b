/*
 * Fetches pending-item counts. init creates a ConsultNohandleCountReq and registers it, and
 * request posts it through ConsultApi.getCount, returning the response's obj. The class has no
 * setters, so each request sends req as init built it. Neither onDealSucceed nor onDealFailed is
 * overridden, so results carry the codes the listener's inherited methods produce.
 */
package com.app.net.manager.consult;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.consult.ConsultNohandleCountReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultNoHandleCount;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 获取平台和一对一的  待处理问诊单数和 待处理随访总数
 */
public class ConsultNohandleCountManager extends AbstractBaseManager
{


    private ConsultNohandleCountReq req;

    public ConsultNohandleCountManager(RequestBack obj)
    {
        super(obj);
    }

    @Override
    protected void init()
    {
        req = new ConsultNohandleCountReq();
        setBaseReq(req);
    }

    @Override
    protected void request(Retrofit retrofit, String serviceName)
    {
        ConsultApi service = retrofit.create(ConsultApi.class);
        Call<ResultObject<ConsultNoHandleCount>> call = service.getCount(getHeadMap(), this.req);
        call.enqueue(new RequestResultListener<ResultObject<ConsultNoHandleCount>>(this, req)
        {

            @Override
            public Object getObject(Response<ResultObject<ConsultNoHandleCount>> response)
            {

               return response.body().obj;
            }
        });
    }
}
