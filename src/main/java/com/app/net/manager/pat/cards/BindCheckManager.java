/*
 * Sends a commpat check through ApiCards.checkCommpat. init creates and registers the
 * CardCommpatCheckReq, and setData fills its commpatId and bookHosId. The reply's obj String is
 * returned as the result, and outcomes are reported under CHECK_SUCCESS and CHECK_FAILED in place
 * of the incoming what.
 */
package com.app.net.manager.pat.cards;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.pat.cards.CardCommpatCheckReq;
import com.app.net.res.ResultObject;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class BindCheckManager extends AbstractBaseManager {
    public static final int CHECK_SUCCESS = 0x2407;
    public static final int CHECK_FAILED = 0x2408;
    private CardCommpatCheckReq req;

    public BindCheckManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        req = new CardCommpatCheckReq();
        setBaseReq(req);
    }

    /**
     * Overwrites both ids on the single request object, so each call replaces the values used by
     * the next request.
     */
    public void setData(String commpatId, String bookHosId) {
        req.commpatId = commpatId;
        req.bookHosId = bookHosId;
    }

    @Override
    protected void request(Retrofit retrofit, String other) {
        ApiCards service = retrofit.create(ApiCards.class);
        Call<ResultObject<String>> call = service.checkCommpat(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<String>>(this, req) {
            @Override
            public Object getObject(Response<ResultObject<String>> response) {
                return response.body().obj;
            }

            @Override
            public int onDealSucceed(int what) {

                return super.onDealSucceed(CHECK_SUCCESS);
            }

            // The code text from the base listener passes through unchanged; only the what value
            // is replaced.
            @Override
            public int onDealFailed(int what, String code) {

                return super.onDealFailed(CHECK_FAILED, code);
            }
        });
    }
}
