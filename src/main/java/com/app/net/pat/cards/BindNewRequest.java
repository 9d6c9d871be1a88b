/*
 * Sends the bind-new-card request through PatCardApi.bindNewCard. initRequest creates and
 * registers an empty BindNewReq, setBindParams fills its commpatId and bookHosId, and execute
 * posts it with the task's headers. The callback returns the response's obj, typed as
 * UserCommonPatRecord, and reports outcomes as bindSuccessCode or bindFailCode.
 */
package com.app.net.pat.cards;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.pat.cards.BindNewReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.account.UserCommonPatRecord;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 绑定新增的患者卡
 *
 */
public class BindNewRequest extends ApiTask {

    private BindNewReq bindNewRequest;
    public static final int bindSuccessCode = 103231;
    public static final int bindFailCode = 95144;

    public BindNewRequest(ClientContext clientContext) {
        super(clientContext);
    }

    @Override
    protected void initRequest() {
        bindNewRequest = new BindNewReq();
        // Registering the object here means setBindParams changes the object that was already
        // handed to setRequest, so no second registration is needed.
        setRequest(bindNewRequest);
    }

    /**
     * Must run after initRequest, since bindNewRequest is null before then.
     */
    public void setBindParams(String commpatId, String bookHosId){
        bindNewRequest.commpatId = commpatId;
        bindNewRequest.bookHosId = bookHosId;
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        retrofit.create(PatCardApi.class).bindNewCard(getHeaders(), bindNewRequest)
                .enqueue(new ResultCallback<ResultObject<UserCommonPatRecord>>(this, bindNewRequest) {
                    @Override
                    public Object parseBody(Response<ResultObject<UserCommonPatRecord>> response) {
                        return response.body().obj;
                    }

                    @Override
                    public int getWhat(int code) {
                        // Ignores the code it receives and always passes bindSuccessCode on. The
                        // failure override below does the same with bindFailCode and keeps the
                        // message.
                        return super.getWhat(bindSuccessCode);
                    }

                    @Override
                    public int getWhat(int code, String message) {
                        return super.getWhat(bindFailCode, message);
                    }
                });
    }
}
