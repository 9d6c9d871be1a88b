/*
 * Async task that asks for one module config entry, the purchase notes for either knowledge
 * content or audio albums, and reports the result under a fixed code. initRequest builds the
 * shared request with its service name. One of the two setters then fills configKey and
 * moduleType. execute sends that same request through SystemConfigApi.queryConfig with the task's
 * headers.
 */
package com.app.net.config;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.system.SystemReq;
import com.app.net.res.ResultObject;
import com.app.net.res.system.SystemConfigRes;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SystemConfigBuyNotes extends ApiTask {
    /**
     * Shared by initRequest, the setters and execute; execute sends this field directly, so setter
     * changes made after initRequest reach the call.
     */
    private SystemReq request;

    public SystemConfigBuyNotes(ClientContext ctx) {
        super(ctx);
    }


    @Override
    protected void initRequest() {
        request = new SystemReq();
        request.service = "smarthos.system.module.config.search";
        setRequest(request);
    }

    /**
     * Call only after initRequest has run; before that request is null and this throws.
     */
    public void setKnowledgeBuyNotes() {
        // Both setters write the same two fields, so whichever runs last decides what is queried.
        request.configKey = "SNS_KNOWLEDGE_BUY_NOTES";
        request.moduleType = "KNOWLEDGE_MODULE";
    }

    /**
     * Same rule: before initRequest, request is null.
     */
    public void setAudioAlbumBuyNotes() {
        request.configKey = "INFORMATION_AUDIO_ALBUM_BUY_NOTES";
        request.moduleType = "INFORMATION_AUDIO";
    }
    @Override
    protected void execute(Retrofit retrofit, String tag) {
        SystemConfigApi api = retrofit.create(SystemConfigApi.class);
        Call<ResultObject<SystemConfigRes>> call = api.queryConfig(getHeaders(), request);
        call.enqueue(new ResultCallback<ResultObject<SystemConfigRes>>(
                this, request) {
            @Override
            public Object parseBody(Response<ResultObject<SystemConfigRes>> response) {
                // Only the obj payload of the wrapped result is passed on, not the wrapper itself.
                return response.body().obj;
            }

            // results are always reported under this task's own code
            @Override
            public int getWhat(int code) {
                return super.getWhat(REQUEST_CODE);
            }
        });

    }


    public static final int REQUEST_CODE = 3002;

}
