/*
 * Marks an eye-health knowledge item as liked. The knowledge id given to setData is posted in a
 * KnowledgeMarkReq through KnowledgeApi. The Integer in the response object is handed back as the
 * result under code 544545.
 */
package com.app.net.manager.eye.knowledge;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.eye.knowledge.KnowledgeMarkReq;
import com.app.net.res.ResultObject;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 眼健康点赞
 */

public class KnowledgeLikeManager extends AbstractBaseManager {
    public static final int LIKE_SUCCESS = 544545;
    private KnowledgeMarkReq req;

    public KnowledgeLikeManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        req = new KnowledgeMarkReq();
        setBaseReq(req);
    }

    public void setData(String knowledgeId) {
        req.knowledgeId = knowledgeId;
    }

    @Override
    protected void request(Retrofit retrofit, String recordId) {

        KnowledgeApi knowledgeApi = retrofit.create(KnowledgeApi.class);
        Call<ResultObject<Integer>> call = knowledgeApi.knowledgeLike(getHeadMap(), req);
        // The knowledge id is read from req when the call is enqueued and is given to the listener
        // along with the request, so setData must be called before request.
        call.enqueue(new RequestResultListener<ResultObject<Integer>>(this, req, req.knowledgeId) {
            @Override
            public Object getObject(Response<ResultObject<Integer>> response) {
                ResultObject<Integer> body = response.body();
                return body.obj;
            }

            @Override
            public int onDealSucceed(int what) {
                // Returns the fixed code directly without calling the base onDealSucceed, so the
                // incoming code is ignored.
                return LIKE_SUCCESS;
            }
        });
    }
}
