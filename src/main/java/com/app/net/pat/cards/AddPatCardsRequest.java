package com.app.net.pat.cards;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.pat.cards.AddPatCardsReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.cards.IllPatRes;
import com.library.base.listener.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 
 * 新增患者卡
 *
 */
public class AddPatCardsRequest extends ApiTask {

    AddPatCardsReq addCardsRequest;
    public static final int addSuccessCode = 100;
    public static final int addFailCode = 101;
    public AddPatCardsRequest(ClientContext clientContext) {
        super(clientContext);
    }

    @Override
    protected void initRequest() {
        // Only a placeholder. setBaseReq is not called here, so base fields are set only when
        // submitAddCards supplies the real request.
        addCardsRequest = new AddPatCardsReq();
    }

    /**
     * 提交新增卡信息
     */
    public void submitAddCards(AddPatCardsReq request){
        // Replaces the object from initRequest. Call this before doRequest, which sends whatever
        // addCardsRequest holds at that time.
        addCardsRequest = request;
        setBaseReq(addCardsRequest);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String url) {
        retrofit.create(PatCardApi.class).addPatCards(getHeaders(), addCardsRequest)
                .enqueue(new ResultCallback<ResultObject<IllPatRes>>(this, addCardsRequest) {
                    @Override
                    public Object parseResponse(Response<ResultObject<IllPatRes>> response) {
                        return response.body().obj;
                    }

                    @Override
                    public int getSuccessCode(int code) {
                        // Server codes are replaced by addSuccessCode 100 and addFailCode 101
                        // before the base handler sees them.
                        return super.getSuccessCode(addSuccessCode);
                    }

                    @Override
                    public int getFailCode(int code, String message) {
                        return super.getFailCode(addFailCode, message);
                    }
                });
    }

}
