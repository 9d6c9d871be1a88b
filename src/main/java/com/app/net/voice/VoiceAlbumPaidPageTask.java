/*
 * Pages through paid audio albums. initRequest builds a VoiceReq fixed to the paid album page
 * service and registers it with setPager, and execute posts it through
 * VoiceApi.getAlbumHasPaidPage. The callback saves the page info first, then returns the response
 * list as is, without the unwrapping VoiceAlbumListTask does.
 */
package com.app.net.voice;

import com.app.net.callback.PagingRequest;
import com.app.net.callback.ResultCallback;
import com.app.net.req.docknow.VoiceReq;
import com.app.net.res.ResultObject;
import com.app.net.res.docknow.DocknowVoiceRes;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

public class VoiceAlbumPaidPageTask extends PagingRequest {
    private VoiceReq request;

    public VoiceAlbumPaidPageTask(ClientContext ctx) {
        super(ctx);
    }

    @Override
    protected void initRequest() {
        request = new VoiceReq();
        // Fixed to the paid album page service. A new request is built on every initRequest.
        request.service = "smarthos.information.audio.album.haspaied.page";
        // Registering through setPager rather than setRequest hands the request to the paging base
        // class.
        this.setPager(request);
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        VoiceApi api = retrofit.create(VoiceApi.class);
        api.getAlbumHasPaidPage(getHeaders(), request).enqueue(new ResultCallback<ResultObject<DocknowVoiceRes>>(this, request) {
            @Override
            public Object parseBody(Response<ResultObject<DocknowVoiceRes>> response) {
                setPaginator(response.body().page);
                return response.body().list;
            }
        });
    }
}
