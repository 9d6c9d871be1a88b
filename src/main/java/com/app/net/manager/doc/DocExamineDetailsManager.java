/*
 * Retrieves one body-surface examination application form by its id. init creates and registers a
 * DocExamineDetailsReq, and setId stores the id. request sends it through ApiDoc.examineDetails
 * and returns the body's obj as a DocExamineDetailsRes. The listener's default what codes are not
 * overridden here.
 */
package com.app.net.manager.doc;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.doc.DocExamineDetailsReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.DocExamineDetailsRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 查看详细体表检查申请单
 */

public class DocExamineDetailsManager extends AbstractBaseManager
{
    private DocExamineDetailsReq req;

    public DocExamineDetailsManager(RequestBack dataCallBack)
    {
        super(dataCallBack);
    }

    @Override
    protected void init()
    {
        req = new DocExamineDetailsReq();
        setBaseReq(req);
    }

    /**
     * Must be called after init, since it writes into the request that init creates. A later init
     * replaces the request and drops the id.
     */
    public void setId(String id){
        req.id = id;
    }

    @Override
    protected void request(Retrofit retrofit, String methodName)
    {
        ApiDoc apiDoc = retrofit.create(ApiDoc.class);
        Call<ResultObject<DocExamineDetailsRes>> call = apiDoc.examineDetails(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<DocExamineDetailsRes>>(this, req)
        {
            @Override
            public Object getObject(Response<ResultObject<DocExamineDetailsRes>> response)
            {
                ResultObject<DocExamineDetailsRes> result = response.body();
                // The single obj of the body is returned; a missing form arrives as whatever obj
                // holds.
                return  result.obj;
            }
           
        });
    }

}
