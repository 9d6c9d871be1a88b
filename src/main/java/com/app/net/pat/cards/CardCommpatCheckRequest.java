package com.app.net.pat.cards;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.pat.cards.CardCommpatCheckReq;
import com.app.net.res.ResultObject;
import com.library.base.listener.ClientContext;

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
        setBaseReq(checkRequest);
    }

    /**
     * Both values go into the request made in initRequest; calling this earlier throws
     * NullPointerException. BindNewRequest and CompatBindRequest take the same pair.
     */
    public void setCheckParams(String commpatId, String bookHosId){
        checkRequest.commpatId = commpatId;
        checkRequest.bookHosId = bookHosId;
    }

    @Override
    protected void doRequest(Retrofit retrofit, String url) {

        retrofit.create(PatCardApi.class).checkCardCommpat(getHeaders(), checkRequest)
                .enqueue(new ResultCallback<ResultObject<String>>(this, checkRequest) {
                    @Override
                    public Object parseResponse(Response<ResultObject<String>> response) {
                        return response.body().obj;
                    }

                    @Override
                    public int getSuccessCode(int code) {
                        // Whatever code arrived, this always reports checkSuccessCode 9223, or
                        // checkFailCode 9224 on failure. The parsed result is obj, the server's
                        // String answer.
                        return super.getSuccessCode(checkSuccessCode);
                    }

                    @Override
                    public int getFailCode(int code, String message) {
                        return super.getFailCode(checkFailCode, message);
                    }
                });
    }
}
