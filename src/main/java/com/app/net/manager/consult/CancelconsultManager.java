/*
 * Posts a cancel-or-decline action for one consultation. init creates the CancelconsultReq and
 * registers it, setData fills the consultation id and reason, and request sends it via
 * ConsultApi.concelConsult. The ResultObject<String> body is turned into a result by the
 * listener's inherited getObject, and the outcome is reported as 6450 or 6451.
 */
package com.app.net.manager.consult;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.consult.CancelconsultReq;
import com.app.net.res.ResultObject;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 取消或下级同意
 */
public class CancelconsultManager extends AbstractBaseManager
{

    public static final int CONSEL_CONSULT_SUCCESS = 6450;

    public static final int CONSEL_CONSULT_FAILED = 6451;

    private CancelconsultReq req;

    public CancelconsultManager(RequestBack obj)
    {
        super(obj);
    }

    @Override
    protected void init()
    {
        req = new CancelconsultReq();
        setBaseReq(req);
    }

    public void setData(String consultId, String disagreeReason)
    {
        req.consultId = consultId;
        // Both fields stay on req until the next setData call, so a reused manager resends the
        // last reason unless it is set again.
        req.disagreeReason = disagreeReason;
    }

    @Override
    protected void request(Retrofit retrofit, String url)
    {
        ConsultApi service = retrofit.create(ConsultApi.class);
        Call<ResultObject<String>> call = service.concelConsult(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<String>>(this, req)
        {
            @Override
            public Object getObject(Response<ResultObject<String>> response)
            {
                // Delegating to super keeps the listener's inherited conversion of the response.
                return super.getObject(response);
            }

            @Override
            public int onDealSucceed(int what)
            {
                return super.onDealSucceed(CONSEL_CONSULT_SUCCESS);
            }

            @Override
            public int onDealFailed(int what, String errorEntity)
            {
                return super.onDealFailed(CONSEL_CONSULT_FAILED, errorEntity);
            }
        });
    }

}
