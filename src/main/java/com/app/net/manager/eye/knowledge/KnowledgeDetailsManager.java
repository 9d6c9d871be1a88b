/*
 * Fetches the details of one eye-health knowledge item. init builds a KnowDetailsReq and registers
 * it with the base manager, and setData puts the item id into it. request posts the request
 * through KnowledgeApi and hands back the single DocKnowRes in body.obj, reporting under codes 908
 * and 909.
 */
package com.app.net.manager.eye.knowledge;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.eye.knowledge.KnowDetailsReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.doc.DocKnowRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 眼健康详情
 */

public class KnowledgeDetailsManager extends AbstractBaseManager {
    /**
     * The success callback returns this value in place of the incoming code, so receivers can tell
     * a details result apart from other managers' results.
     */
    public static final int DETAIL_WHAT_SUCCESS = 908;
    public static final int DETAIL_WHAT_FAILED = 909;
    private KnowDetailsReq req;

    public KnowledgeDetailsManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        req = new KnowDetailsReq();
        setBaseReq(req);
    }

    /**
     * Writes into the request that init builds, so it has effect only after init has run and
     * before request sends the request.
     */
    public void setData(String id) {
        req.id = id;
    }

    @Override
    protected void request(Retrofit retrofit, String other) {
        KnowledgeApi knowledgeApi = retrofit.create(KnowledgeApi.class);
        Call<ResultObject<DocKnowRes>> call = knowledgeApi.knowledgeDetails(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<DocKnowRes>>(this, req) {
            @Override
            public Object getObject(Response<ResultObject<DocKnowRes>> response) {
                ResultObject<DocKnowRes> body = response.body();
                return body.obj;
            }

            @Override
            public int onDealSucceed(int what) {
                return DETAIL_WHAT_SUCCESS;
            }

            @Override
            public int onDealFailed(int what, String data) {
                // Failures go on to the base handling with 909 in place of whatever code arrived.
                return super.onDealFailed(DETAIL_WHAT_FAILED, data);
            }
        });
    }


}
