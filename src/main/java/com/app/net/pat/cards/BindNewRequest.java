package com.app.net.pat.cards;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.pat.cards.BindNewReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.account.UserCommonPatRecord;
import com.library.base.listener.ClientContext;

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
        setBaseReq(bindNewRequest);
    }

    /**
     * Must follow initRequest, which creates bindNewRequest. Takes the same commpatId and
     * bookHosId pair as the check request.
     */
    public void setBindParams(String commpatId, String bookHosId){
        bindNewRequest.commpatId = commpatId;
        bindNewRequest.bookHosId = bookHosId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String url) {
        retrofit.create(PatCardApi.class).bindNewCard(getHeaders(), bindNewRequest)
                .enqueue(new ResultCallback<ResultObject<UserCommonPatRecord>>(this, bindNewRequest) {
                    @Override
                    public Object parseResponse(Response<ResultObject<UserCommonPatRecord>> response) {
                        // The UserCommonPatRecord reply comes back in obj.
                        return response.body().obj;
                    }

                    @Override
                    public int getSuccessCode(int code) {
                        // The incoming code is ignored. The base handler always gets
                        // bindSuccessCode 103231, and on failure bindFailCode 95144 with the
                        // server message.
                        return super.getSuccessCode(bindSuccessCode);
                    }

                    @Override
                    public int getFailCode(int code, String message) {
                        return super.getFailCode(bindFailCode, message);
                    }
                });
    }
}
