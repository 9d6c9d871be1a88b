/*
 * Fetches notice data for a docId. initRequest creates and registers a new DocNoticeReq, setDocId
 * writes into it, and execute posts it through DocNoticeApi.getNotice, passing the response's obj
 * to the shared callback. setDocId only takes effect between initRequest and execute, because
 * initRequest replaces the request.
 */
package com.app.net.doc.notice;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.doc.notice.DocNoticeReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.notice.DocNoticeRes;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

public class DocNoticeTask extends ApiTask {
    private DocNoticeReq request;

    public DocNoticeTask(ClientContext ctx) {
        super(ctx);
    }

    @Override
    protected void initRequest() {
        // Unlike the voice tasks, this request gets no service name here.
        request = new DocNoticeReq();
        this.setRequest(request);
    }

    /**
     * Needs initRequest first, because the request is null before it.
     */
    public void setDocId(String docId) {
        request.docId = docId;
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        DocNoticeApi api = retrofit.create(DocNoticeApi.class);
        api.getNotice(getHeaders(), request).enqueue(new ResultCallback<ResultObject<DocNoticeRes>>(this, request) {
            @Override
            public Object parseBody(Response<ResultObject<DocNoticeRes>> response) {
                return response.body().obj;
            }
        });
    }
}
