/*
 * Fetches application records through fetchPlusApplyList and returns the response's list field.
 * The task has no setters, so the request carries only what DocPlusApplyListReq and initRequest
 * give it.
 */
package com.app.net.doc;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.doc.DocPlusApplyListReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.doc.DocPlusRes;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Extends ApiTask rather than PagingRequest, so it keeps no page state even though it returns a
 * list.
 */
public class DocPlusApplyList extends ApiTask {
    private DocPlusApplyListReq req;

    public DocPlusApplyList(ClientContext context) {
        super(context);


    }

    @Override
    protected void initRequest() {
        req = new DocPlusApplyListReq();
        setRequest(req);
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        retrofit.create(DocApi.class).fetchPlusApplyList(getHeaders(), req).enqueue(new ResultCallback<ResultObject<DocPlusRes>>(this, req) {
            @Override
            public Object parseBody(Response<ResultObject<DocPlusRes>> response) {
                return response.body().list;
            }

        });
    }


}
