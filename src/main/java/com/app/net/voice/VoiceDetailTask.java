package com.app.net.voice;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.docknow.VoiceReq;
import com.app.net.res.ResultObject;
import com.app.net.res.docknow.DocknowVoiceDetailRes;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

public class VoiceDetailTask extends ApiTask {
    private VoiceReq request;

    public VoiceDetailTask(ClientContext ctx) {
        super(ctx);
    }

    @Override
    protected void initRequest() {
        request = new VoiceReq();
        // Every initRequest builds a new request with this service already fixed, so an id set
        // before is lost.
        request.service = "smarthos.information.audio.album.info";
        this.setRequest(request);
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        VoiceApi api = retrofit.create(VoiceApi.class);
        api.getAlbumInfo(getHeaders(), request).enqueue(new ResultCallback<ResultObject<DocknowVoiceDetailRes>>(this, request) {
            @Override
            public Object parseBody(Response<ResultObject<DocknowVoiceDetailRes>> response) {
                return response.body().obj;
            }
        });
    }

    /**
     * Must follow initRequest, because the request is null before it and replaced by it.
     */
    public void setVoiceId(String voiceId) {
        request.id = voiceId;
    }
}
