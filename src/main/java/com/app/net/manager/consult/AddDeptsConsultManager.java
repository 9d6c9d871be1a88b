/*
 * Submits a new picture consultation, either to the platform or to one doctor. The caller builds a
 * ConsultIssueReq and passes it to setDataDept or setDataDoc. Each of these adopts that object,
 * stamps the matching service name and registers it as the base request, and setPrice then writes
 * the fee into it. request posts req through ConsultApi.addDeptsConsult and returns the response's
 * obj with code 126 or 125.
 */
package com.app.net.manager.consult;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.consult.ConsultIssueReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.DeptsConsultRes;
import com.app.utiles.other.NumberUtils;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 平台图文｜问诊
 */
public class AddDeptsConsultManager extends AbstractBaseManager
{
    public static final int WHAT_FAILED = 125;

    public static final int WHAT_SUCCEED = 126;

    private ConsultIssueReq req;

    public AddDeptsConsultManager(RequestBack obj)
    {
        super(obj);
    }

    @Override
    protected void init()
    {
        // If req is already set, init reuses it instead of replacing it.
        if (req == null)
        {
            req = new ConsultIssueReq();
        }
        setBaseReq(req);
    }

    public void setDataDept(ConsultIssueReq mReq)
    {
        // The caller's object is used directly, so later writes such as setPrice also show through
        // the caller's reference, and any service it held is overwritten.
        req = mReq;
        req.service = "smarthos.consult.platform.pic.issue";
        setBaseReq(req);
    }

    /**
     * Converts to hundredths, rounded to the nearest, e.g. "2.5" gives 250. 0 is passed to the
     * parser as the fallback.
     */
    public void setPrice(String price)
    {
        // Writes to the current req, so call it after setDataDept or setDataDoc; otherwise the fee
        // lands on the object those calls replace. For example, "19.99" gives 1999.
        req.payFee = (int) Math.round(NumberUtils.toDouble(price, 0) * 100);
    }

    public void setDataDoc(ConsultIssueReq mReq)
    {
        req = mReq;
        req.service = "smarthos.consult.one2one.pic.issue";
        setBaseReq(req);
    }

    @Override
    protected void request(Retrofit retrofit, String url)
    {
        ConsultApi service = retrofit.create(ConsultApi.class);
        Call<ResultObject<DeptsConsultRes>> call = service.addDeptsConsult(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<DeptsConsultRes>>(this, req)
        {

            @Override
            public Object getObject(Response<ResultObject<DeptsConsultRes>> response)
            {
                return response.body().obj;

            }

            @Override
            public int onDealSucceed(int what)
            {
                return super.onDealSucceed(WHAT_SUCCEED);
            }

            @Override
            public int onDealFailed(int what, String errorEntity)
            {
                return super.onDealFailed(WHAT_FAILED, errorEntity);
            }
        });

    }

}
