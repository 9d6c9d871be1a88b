/*
 * Binds a commpat through ApiCards.bindCommpat. init creates and registers a CompatBindReq, and
 * setData fills its commpatId and bookHosId. The reply's obj, a UserCommonPatRecord, is returned.
 * Outcomes are reported under CHANGE_SUCCED and CHANGE_FAILED in place of the incoming what.
 */
package com.app.net.manager.pat.cards;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.pat.cards.CompatBindReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.account.UserCommonPatRecord;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CompatBindManager extends AbstractBaseManager {
    /**
     * Same values as the constants of the same names in PatBindCardManager.
     */
    public static final int CHANGE_SUCCED = 0x322;
    public static final int CHANGE_FAILED = 0x323;
    private CompatBindReq req;

    public CompatBindManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        req = new CompatBindReq();
        setBaseReq(req);
    }

    /**
     * The compatId parameter is stored in the request's commpatId field.
     */
    public void setData(String compatId, String bookHosId) {
        req.commpatId = compatId;
        req.bookHosId = bookHosId;
    }

    @Override
    protected void request(Retrofit retrofit, String other) {
        ApiCards service = retrofit.create(ApiCards.class);
        Call<ResultObject<UserCommonPatRecord>> call = service.bindCommpat(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<UserCommonPatRecord>>(this, req) {
            @Override
            public Object getObject(Response<ResultObject<UserCommonPatRecord>> response) {
                return response.body().obj;
            }

            @Override
            public int onDealSucceed(int what) {

                return super.onDealSucceed(CHANGE_SUCCED);
            }

            @Override
            public int onDealFailed(int what, String code) {

                return super.onDealFailed(CHANGE_FAILED, code);
            }
        });
    }
}
