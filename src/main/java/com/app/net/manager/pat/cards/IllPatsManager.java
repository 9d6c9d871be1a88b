/*
 * Fetches a list through ApiCards.illPats. The IllPatReq is created and registered in init and
 * receives no caller data before sending. The result is the body's list field rather than obj, and
 * outcomes are reported under PAT_WHAT_SUCCEED and PAT_WHAT_FAILED.
 */
package com.app.net.manager.pat.cards;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.pat.cards.IllPatReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.cards.IllPatRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class IllPatsManager extends AbstractBaseManager {
    public static final int PAT_WHAT_SUCCEED = 0x2be;
    public static final int PAT_WHAT_FAILED = 0x2bf;
    IllPatReq req;

    public IllPatsManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        req = new IllPatReq();
        setBaseReq(req);
    }

    @Override
    protected void request(Retrofit retrofit, String other) {
        ApiCards service = retrofit.create(ApiCards.class);
        Call<ResultObject<IllPatRes>> call = service.illPats(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<IllPatRes>>(this, req) {
            @Override
            public Object getObject(Response<ResultObject<IllPatRes>> response) {

                // Reads list, not obj, so listeners get the list part of the reply rather than a
                // single record.
                return response.body().list;
            }

            @Override
            public int onDealSucceed(int what) {

                return super.onDealSucceed(PAT_WHAT_SUCCEED);
            }

            @Override
            public int onDealFailed(int what, String code) {
                return super.onDealFailed(PAT_WHAT_FAILED, code);
            }
        });
    }


}
