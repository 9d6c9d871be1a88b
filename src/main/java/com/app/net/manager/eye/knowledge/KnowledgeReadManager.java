/*
 * Records a read of an eye-health knowledge item and gets back its SnsKnowledge. setData stores
 * the item id in a KnowReadNumReq, and request posts it through KnowledgeApi. The response object
 * is reported under code 65774.
 */
package com.app.net.manager.eye.knowledge;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.eye.knowledge.KnowReadNumReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.knowledge.SnsKnowledge;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 眼健康阅读量
 */

public class KnowledgeReadManager extends AbstractBaseManager {
    public static final int KNOWLEDGE_READ_SUCCESS = 65774;
    private KnowReadNumReq req;

    public KnowledgeReadManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        req = new KnowReadNumReq();
        setBaseReq(req);
    }

    public void setData(String id) {
        req.id = id;
    }

    @Override
    protected void request(Retrofit retrofit, String other) {
        KnowledgeApi knowledgeApi = retrofit.create(KnowledgeApi.class);
        Call<ResultObject<SnsKnowledge>> call = knowledgeApi.knowledgeRead(getHeadMap(), req);
        // req.id is also passed to the listener and is captured when the call is enqueued, so a
        // later setData does not change the id tied to this call.
        call.enqueue(new RequestResultListener<ResultObject<SnsKnowledge>>(this, req, req.id) {
            @Override
            public Object getObject(Response<ResultObject<SnsKnowledge>> response) {
                ResultObject<SnsKnowledge> body = response.body();
                return body.obj;
            }

            @Override
            public int onDealSucceed(int what) {
                // The fixed code is returned directly, and the incoming code is dropped without
                // consulting the base implementation.
                return KNOWLEDGE_READ_SUCCESS;
            }
        });
    }
}
