/*
 * Binds a new card through ApiCards.buildNew. init creates and registers a BindNewReq, and setData
 * fills its commpatId and bookHosId. The reply's obj, a UserCommonPatRecord, is returned as the
 * result. Outcomes are reported under BIND_NEW_SUCCESS and BIND_NEW_FAIL instead of the incoming
 * what.
 */
package com.app.net.manager.pat.cards;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.pat.cards.BindNewReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.account.UserCommonPatRecord;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class BindNewManager extends AbstractBaseManager {
    /**
     * Substituted for whatever what value reaches the success and failure callbacks below.
     */
    public static final int BIND_NEW_SUCCESS = 0x1933f;
    public static final int BIND_NEW_FAIL = 0x173a8;
    private BindNewReq req;

    public BindNewManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        req = new BindNewReq();
        setBaseReq(req);
    }

    /**
     * Writes both ids into the request that init registered; init must run first, or req is still
     * null.
     */
    public void setData(String commpatId, String bookHosId) {
        req.commpatId = commpatId;
        req.bookHosId = bookHosId;
    }

    @Override
    protected void request(Retrofit retrofit, String other) {
        ApiCards service = retrofit.create(ApiCards.class);
        Call<ResultObject<UserCommonPatRecord>> call = service.buildNew(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<UserCommonPatRecord>>(this, req) {
            @Override
            public Object getObject(Response<ResultObject<UserCommonPatRecord>> response) {

                return response.body().obj;
            }

            @Override
            public int onDealSucceed(int what) {

                return super.onDealSucceed(BIND_NEW_SUCCESS);
            }

            @Override
            public int onDealFailed(int what, String code) {

                return super.onDealFailed(BIND_NEW_FAIL, code);
            }
        });
    }
}
