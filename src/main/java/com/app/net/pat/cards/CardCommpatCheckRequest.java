/*
 * Checks a patient card before it is bound, through PatCardApi.checkCardCommpat. initRequest
 * registers an empty CardCommpatCheckReq, setCheckParams fills commpatId and bookHosId, and
 * execute posts it with the task's headers. The callback returns the String carried in obj and
 * maps every outcome onto checkSuccessCode or checkFailCode.
 */
package com.app.net.pat.cards;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.pat.cards.CardCommpatCheckReq;
import com.app.net.res.ResultObject;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 
 * 绑定新患者卡检测
 *
 */
public class CardCommpatCheckRequest extends ApiTask {

    private CardCommpatCheckReq checkRequest;
    public static final int checkSuccessCode = 9223;
    public static final int checkFailCode = 9224;
    public CardCommpatCheckRequest(ClientContext clientContext) {
        super(clientContext);
    }

    @Override
    protected void initRequest() {
        checkRequest = new CardCommpatCheckReq();
        // setCheckParams edits this registered object in place, so it has to run after
        // initRequest, while checkRequest is non-null.
        setRequest(checkRequest);
    }

    public void setCheckParams(String commpatId, String bookHosId){
        checkRequest.commpatId = commpatId;
        checkRequest.bookHosId = bookHosId;
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {

        retrofit.create(PatCardApi.class).checkCardCommpat(getHeaders(), checkRequest)
                .enqueue(new ResultCallback<ResultObject<String>>(this, checkRequest) {
                    @Override
                    public Object parseBody(Response<ResultObject<String>> response) {
                        // Only the String in obj is returned; the rest of the ResultObject is
                        // dropped.
                        return response.body().obj;
                    }

                    @Override
                    public int getWhat(int code) {
                        // Whatever code arrives, success is reported as checkSuccessCode, and
                        // failure, in the override below, as checkFailCode with the message.
                        return super.getWhat(checkSuccessCode);
                    }

                    @Override
                    public int getWhat(int code, String message) {
                        return super.getWhat(checkFailCode, message);
                    }
                });
    }
}
