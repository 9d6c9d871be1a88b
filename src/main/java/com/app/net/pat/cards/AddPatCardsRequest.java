/*
 * Wraps the add-patient-card call as an ApiTask. The caller hands a filled AddPatCardsReq to
 * submitAddCards, and execute posts it through PatCardApi.addPatCards with the task's headers. The
 * callback returns the response's obj and reports outcomes with this class's two constants.
 * execute sends whatever addCardsRequest holds at that moment, so the caller's object is used only
 * once submitAddCards has run.
 */
package com.app.net.pat.cards;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.pat.cards.AddPatCardsReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.cards.IllPatRes;
import com.core.net.client.ClientContext;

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
        // Builds a placeholder request but, unlike the other card requests, does not register it
        // with setRequest.
        addCardsRequest = new AddPatCardsReq();
    }

    /**
     * 提交新增卡信息
     */
    public void submitAddCards(AddPatCardsReq request){
        // Keeps a reference to the caller's object rather than copying its fields, so later
        // changes to that object also change what execute sends.
        addCardsRequest = request;
        setRequest(addCardsRequest);
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        retrofit.create(PatCardApi.class).addPatCards(getHeaders(), addCardsRequest)
                .enqueue(new ResultCallback<ResultObject<IllPatRes>>(this, addCardsRequest) {
                    @Override
                    public Object parseBody(Response<ResultObject<IllPatRes>> response) {
                        return response.body().obj;
                    }

                    @Override
                    public int getWhat(int code) {
                        // The incoming code is ignored and every success is reported as
                        // addSuccessCode. The override below does the same for failures with
                        // addFailCode and keeps the message.
                        return super.getWhat(addSuccessCode);
                    }

                    @Override
                    public int getWhat(int code, String message) {
                        return super.getWhat(addFailCode, message);
                    }
                });
    }

}
