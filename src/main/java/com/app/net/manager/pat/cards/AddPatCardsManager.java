/*
 * Adds a patient card through ApiCards.addCards. init only creates a placeholder request. setData
 * replaces it with the caller's AddPatCardsReq and registers that object with the base manager, so
 * the registered request is the one given to setData. The reply's obj, an IllPatRes, is returned,
 * and outcomes are reported under WHAT_SUCCEED and WHAT_FAILED.
 */
package com.app.net.manager.pat.cards;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.pat.cards.AddPatCardsReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.cards.IllPatRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AddPatCardsManager extends AbstractBaseManager {
    public static final int WHAT_SUCCEED = 0x64;
    public static final int WHAT_FAILED = 0x65;
    AddPatCardsReq req;

    public AddPatCardsManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        req = new AddPatCardsReq();
    }

    /**
     * Keeps a reference to the caller's object rather than a copy, so later changes the caller
     * makes to mreq show up in the request that is sent.
     */
    public void setData(AddPatCardsReq mreq) {
        req = mreq;
        setBaseReq(req);
    }

    @Override
    protected void request(Retrofit retrofit, String other) {
        ApiCards service = retrofit.create(ApiCards.class);
        Call<ResultObject<IllPatRes>> call = service.addCards(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<IllPatRes>>(this, req) {
            @Override
            public Object getObject(Response<ResultObject<IllPatRes>> response) {
                IllPatRes obj = response.body().obj;
                return obj;
            }

            @Override
            public int onDealSucceed(int what) {
                return super.onDealSucceed(WHAT_SUCCEED);
            }

            @Override
            public int onDealFailed(int what, String code) {

                return super.onDealFailed(WHAT_FAILED, code);
            }
        });
    }
}
