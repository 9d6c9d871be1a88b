/*
 * Fetches the detail of one consultation application by id. init creates a DocPlusApplyDetailReq
 * only if none exists yet, then registers it. setData stores the id, and request sends it through
 * ApiDoc.plusApplyDetial and returns the body's obj as a DocPlusRes.
 */
package com.app.net.manager.doc;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.doc.DocPlusApplyDetailReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.doc.DocPlusRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 获取申请详情
 */

public class DocPlusApplyDetailManager extends AbstractBaseManager
{
    private DocPlusApplyDetailReq req;

    public DocPlusApplyDetailManager(RequestBack dataCallBack)
    {
        super(dataCallBack);
    }

    @Override
    protected void init()
    {
        // Because the existing request is kept, an id set before a repeated init survives it.
        if (req == null)
            req = new DocPlusApplyDetailReq();
        setBaseReq(req);
    }

    public void setData(String id){
        // The id must be set before the request is sent; request does not set it itself.
        req.id = id;
    }

    @Override
    protected void request(Retrofit retrofit, String methodName)
    {
        ApiDoc apiDoc = retrofit.create(ApiDoc.class);
        Call<ResultObject<DocPlusRes>> call = apiDoc.plusApplyDetial(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<DocPlusRes>>(this, req)
        {
            @Override
            public Object getObject(Response<ResultObject<DocPlusRes>> response)
            {
                // Only the single obj is returned, using the listener's default what codes.
                return response.body().obj;
            }
        });
    }
}
