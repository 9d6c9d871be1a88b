/*
 * Fetches the details for one record id through fetchExamineDetails and returns the
 * DocExamineDetailsRes from the response's obj field.
 */
package com.app.net.doc;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.doc.DocExamineDetailsReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.DocExamineDetailsRes;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

public class DocExamineDetails extends ApiTask {
    private DocExamineDetailsReq req;

    public DocExamineDetails(ClientContext context) {
        super(context);
    }

    @Override
    protected void initRequest() {
        req = new DocExamineDetailsReq();
        setRequest(req);
    }

    /**
     * Must follow initRequest, which creates the request this writes into; execute sends the id
     * unchanged.
     */
    public void setId(String id){
        req.id = id;
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        retrofit.create(DocApi.class).fetchExamineDetails(getHeaders(), req).enqueue(new ResultCallback<ResultObject<DocExamineDetailsRes>>(this,req) {
            @Override
            public Object parseBody(Response<ResultObject<DocExamineDetailsRes>> response) {
                return response.body().obj;
            }
        });
    }
}
