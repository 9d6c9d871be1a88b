/*
 * Fetches one application record by id through fetchPlusApplyDetail and returns the DocPlusRes
 * from the response's obj field.
 */
package com.app.net.doc;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.doc.DocPlusApplyDetailReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.doc.DocPlusRes;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

public class DocPlusApplyDetail extends ApiTask{
    private DocPlusApplyDetailReq req;
    public DocPlusApplyDetail(ClientContext context) {
        super(context);
    }

    @Override
    protected void initRequest() {
        // An existing request is reused, so a repeated initRequest keeps the id already set
        // through setId.
        if (req == null){
            req = new DocPlusApplyDetailReq();
        }
        setRequest(req);
    }
    public void setId(String id) {
        // Fails with a NullPointerException if initRequest has not created the request yet.
        req.id = id;
    }
    @Override
    protected void execute(Retrofit retrofit, String url) {
        retrofit.create(DocApi.class).fetchPlusApplyDetail(getHeaders(), req).enqueue(new ResultCallback<ResultObject<DocPlusRes>>(this,req) {
            @Override
            public Object parseBody(Response<ResultObject<DocPlusRes>> response) {
                return response.body().obj;
            }
        });
    }
}
