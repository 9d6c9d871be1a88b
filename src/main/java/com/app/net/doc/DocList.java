/*
 * Fetches a doctor list through fetchDocList as a paging task, with the request itself serving as
 * the pager.
 */
package com.app.net.doc;

import com.app.net.callback.PagingRequest;
import com.app.net.callback.ResultCallback;
import com.app.net.req.doc.DocListReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.DocRes;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

public class DocList extends PagingRequest {

    public DocList(ClientContext context) {
        super(context);
    }

    @Override
    protected void initRequest() {
        req = new DocListReq();
        setPager(req);
    }

    private DocListReq req;


    @Override
    protected void execute(Retrofit retrofit, String url) {


        retrofit.create(DocApi.class).fetchDocList(getHeaders(), req).enqueue(new ResultCallback<ResultObject<DocRes>>(this, req) {
            @Override
            public Object parseBody(Response<ResultObject<DocRes>> response) {
                // Only the list is returned; unlike DocEvaluate and SearchDocList, this task does
                // not pass the response's page field to setPaginator.
                return response.body().list;
            }
        });
    }

}
