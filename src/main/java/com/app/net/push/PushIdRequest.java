/*
 * Uploads the device's push id through PushIdApi.registerPushId and returns the whole BaseResult
 * body rather than one of its fields. It overrides no result codes and passes url to the callback
 * as an extra argument.
 */
package com.app.net.push;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.other.push.PushIdReq;
import com.app.net.res.BaseResult;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 
 * 上传推送id
 *
 *
 */
public class PushIdRequest extends ApiTask {

    PushIdReq pushIdRequest;

    public PushIdRequest(ClientContext clientContext) {
        super(clientContext);
    }

    @Override
    protected void initRequest() {
        // The request is built once and reused, so a deviceId set before a repeated initRequest is
        // kept.
        if (pushIdRequest == null) {
            pushIdRequest = new PushIdReq();
        }
        setRequest(pushIdRequest);
    }

    public void setDeviceId(String deviceId){
        // Requires initRequest to have run first, because pushIdRequest starts out null.
        pushIdRequest.deviceId = deviceId;
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        retrofit.create(PushIdApi.class).registerPushId(getHeaders(),pushIdRequest)
                .enqueue(new ResultCallback<BaseResult>(this,pushIdRequest,url) {
                    @Override
                    public Object parseBody(Response<BaseResult> response) {
                        return response.body();
                    }
                });
    }

}
