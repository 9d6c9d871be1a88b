/*
 * Fetches the details of one consultation. setData puts the id into the shared ConsultDetailsReq
 * created in init, and request posts it through ConsultApi.getConsultDetails. The listener returns
 * the response's obj with code 300 on success or 301 on failure.
 */
package com.app.net.manager.consult;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.consult.ConsultDetailsReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultInfoDTO;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 获取问诊单详情
 */
public class ConsultDetailsManager extends AbstractBaseManager
{
    public static final int GET_SUCCEED = 300;

    public static final int GET_FAILED = 301;

    private ConsultDetailsReq req;

    public ConsultDetailsManager(RequestBack requestBack)
    {
        super(requestBack);
    }

    @Override
    protected void init()
    {
        req = new ConsultDetailsReq();
        setBaseReq(req);
    }

    public void setData(String id)
    {
        // Only the id is written, so calling setData again before the next request points the same
        // manager at another consultation.
        req.consultId = id;
    }

    @Override
    protected void request(Retrofit retrofit, String serviceName)
    {
        ConsultApi service = retrofit.create(ConsultApi.class);
        Call<ResultObject<ConsultInfoDTO>> call = service.getConsultDetails(getHeadMap(), this.req);
        call.enqueue(new RequestResultListener<ResultObject<ConsultInfoDTO>>(this, req)
        {
            @Override
            public Object getObject(Response<ResultObject<ConsultInfoDTO>> response)
            {
                // obj holds a single ConsultInfoDTO here; ConsultAllListManager gets the same type
                // as a list.
                return response.body().obj;
            }

            @Override
            public int onDealSucceed(int what)
            {
                return super.onDealSucceed(GET_SUCCEED);
            }

            @Override
            public int onDealFailed(int what, String errorEntity)
            {
                return super.onDealFailed(GET_FAILED, errorEntity);
            }
        });
    }

}
