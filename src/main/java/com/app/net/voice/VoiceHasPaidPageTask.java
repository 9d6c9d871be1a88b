/*
 * Pages through paid knowledge posts. initRequest builds a VoiceReq fixed to the paid knowledge
 * page service and registers it with setPager. execute posts it through
 * VoiceApi.getKnowledgeHasPaidPage, and the callback stores the page info before returning the
 * response list.
 */
package com.app.net.voice;

import com.app.net.callback.PagingRequest;
import com.app.net.callback.ResultCallback;
import com.app.net.req.docknow.VoiceReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.doc.DocKnowRes;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

public class VoiceHasPaidPageTask extends PagingRequest {
    private VoiceReq request;

    public VoiceHasPaidPageTask(ClientContext ctx) {
        super(ctx);
    }

    @Override
    protected void initRequest() {
        request = new VoiceReq();
        // Each initRequest builds a new request fixed to the paid knowledge page service.
        request.service = "smarthos.sns.knowledge.haspaied.page";
        // Passing the request to setPager, not setRequest, ties it to the paging base class.
        this.setPager(request);
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        VoiceApi api = retrofit.create(VoiceApi.class);
        api.getKnowledgeHasPaidPage(getHeaders(), request).enqueue(new ResultCallback<ResultObject<DocKnowRes>>(this, request) {
            @Override
            public Object parseBody(Response<ResultObject<DocKnowRes>> response) {
                setPaginator(response.body().page);
                return response.body().list;
            }
        });
    }

}
