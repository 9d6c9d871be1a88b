/*
 * Lists the user's consultation applications. init builds and registers a DocPlusApplyListReq, and
 * request sends it through ApiDoc.plusApplyList without setting any fields of its own. The body's
 * list of DocPlusRes is returned. This class extends the plain base manager rather than the paging
 * one, so it binds no page state.
 */
package com.app.net.manager.doc;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.doc.DocPlusApplyListReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.doc.DocPlusRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 获取申请列表
 */

public class DocPlusApplyListManager extends AbstractBaseManager
{
    private DocPlusApplyListReq req;

    public DocPlusApplyListManager(RequestBack dataCallBack)
    {
        super(dataCallBack);
    }

    @Override
    protected void init()
    {
        req = new DocPlusApplyListReq();
        setBaseReq(req);
    }


    @Override
    protected void request(Retrofit retrofit, String methodName)
    {
        ApiDoc apiDoc = retrofit.create(ApiDoc.class);
        Call<ResultObject<DocPlusRes>> call = apiDoc.plusApplyList(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<DocPlusRes>>(this, req)
        {
            @Override
            public Object getObject(Response<ResultObject<DocPlusRes>> response)
            {
                ResultObject<DocPlusRes> result = response.body();
                // The list is passed to the listener unchanged, under the listener's default what
                // codes.
                return  result.list;
            }
        });
    }

}
