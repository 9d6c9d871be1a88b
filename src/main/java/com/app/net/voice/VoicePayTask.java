package com.app.net.voice;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.docknow.VoiceReq;
import com.app.net.res.ResultObject;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

public class VoicePayTask extends ApiTask {
    private VoiceReq request;

    public VoicePayTask(ClientContext ctx) {
        super(ctx);
    }

    @Override
    protected void initRequest() {
        request = new VoiceReq();
        this.setRequest(request);
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        VoiceApi api = retrofit.create(VoiceApi.class);
        api.payVoice(getHeaders(), request).enqueue(new ResultCallback<ResultObject<Object>>(this, request) {
            @Override
            public Object parseBody(Response<ResultObject<Object>> response) {
                return response.body().obj;
            }
        });
    }

    /**
     * Any false value selects "WECHAT". Call this after initRequest, since the request is null
     * before it.
     */
    public void setPayType(boolean isAlipay) {
        if (isAlipay) {
            request.payType = "ALIPAY";
        } else {
            request.payType = "WECHAT";
        }
    }

    /**
     * Only type 1 selects the album pay service. Every other value, including 0 or negatives, goes
     * to the single-post knowledge service. This also needs initRequest to have run first.
     */
    public void setVoiceIdAndType(String voiceId, int type) {
        if (type == 1) {
            //专辑
            request.service = "smarthos.information.audio.album.pay";
        } else {
            //单贴
            request.service = "smarthos.sns.knowledge.pay";
        }
        request.id = voiceId;
    }
}
