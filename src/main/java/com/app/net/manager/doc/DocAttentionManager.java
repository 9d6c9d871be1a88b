/*
 * Follows or unfollows a doctor through one shared DocAttentionReq. Each public setter switches
 * the service name between the add and delete endpoints, stores the doctor id and starts the
 * request immediately, so the caller makes no separate send call. Both actions report through the
 * same pair of codes, ATTENTION_WHAT_SUCCEED and ATTENTION_WHAT_FAILED. The caller therefore has
 * to remember which action it issued.
 */
package com.app.net.manager.doc;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.doc.DocAttentionReq;
import com.app.net.res.ResultObject;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 关注
 */

public class DocAttentionManager extends AbstractBaseManager
{
    private DocAttentionReq req;
    private boolean isAttention;

    public DocAttentionManager(RequestBack dataCallBack)
    {
        super(dataCallBack);
    }

    @Override
    protected void init()
    {
        req = new DocAttentionReq();
        setBaseReq(req);
    }

    public void setDataAddAttention(String docId)
    {
        // The service name is the only thing that separates following from unfollowing; the
        // request object and the endpoint method are the same for both.
        req.service = "smarthos.follow.docpat.add";
        req.docId = docId;
        // The request is sent right away, so init must already have created req before either
        // setter is called.
        doRequest();
    }
    public void setDataDel(String docId)
    {
        req.service = "smarthos.follow.docpat.delete";
        req.docId = docId;
        doRequest();
    }

    @Override
    protected void request(Retrofit retrofit, String methodName)
    {
        ApiDoc apiDoc = retrofit.create(ApiDoc.class);
        Call<ResultObject<String>> call = apiDoc.docAttention(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<String>>(this, req)
        {
            @Override
            public Object getObject(Response<ResultObject<String>> response)
            {
                // No part of the body is picked out here; the listener's own extraction is used
                // unchanged.
                return super.getObject(response);
            }

            @Override
            public int onDealFailed(int type, String errorCode)
            {
                return super.onDealFailed(ATTENTION_WHAT_FAILED, errorCode);
            }

            @Override
            public int onDealSucceed(int i)
            {
                // Add and delete both succeed with this same code, so the code alone does not say
                // which action finished.
                return super.onDealSucceed(ATTENTION_WHAT_SUCCEED);
            }
        });
    }

    public static final int ATTENTION_WHAT_SUCCEED = 800;
    public static final int ATTENTION_WHAT_FAILED = 801;
}
