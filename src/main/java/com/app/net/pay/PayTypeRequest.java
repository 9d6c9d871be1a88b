/*
 * Creates a payment order for a consultation through PayApi.createPayOrder. initRequest registers
 * an empty PayReq, setPayParams fills the consultation id and pay type, and the callback returns
 * the String in obj. Outcomes are reported as successCode or failCode, whatever code arrives.
 */
package com.app.net.pay;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.other.pay.PayReq;
import com.app.net.res.ResultObject;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 
 * 支付方式选择
 *
 */
public class PayTypeRequest extends ApiTask {

    private PayReq payRequest;
    public static final int successCode = 6321;
    public static final int failCode = 6320;
    public PayTypeRequest(ClientContext clientContext) {
        super(clientContext);
    }

    @Override
    protected void initRequest() {
        payRequest = new PayReq();
        setRequest(payRequest);
    }
    
    /**
     * isFree picks the payType: true sends an empty string and false sends "WECHAT". For example,
     * setPayParams(id, false) posts consultId id with payType "WECHAT". It must run after
     * initRequest.
     */
    public void setPayParams(String id, boolean isFree){
        payRequest.consultId = id;
        if(isFree){
            payRequest.payType = "";
        } else {
            payRequest.payType = "WECHAT";
        }
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        retrofit.create(PayApi.class).createPayOrder(getHeaders(), payRequest).enqueue(new ResultCallback<ResultObject<String>>(this, payRequest) {
            @Override
            public Object parseBody(Response<ResultObject<String>> response) {
                return response.body().obj;
            }

            @Override
            public int getWhat(int code) {
                // Success is always reported as successCode, and failure, in the override below,
                // as failCode with the message.
                return super.getWhat(successCode);
            }

            @Override
            public int getWhat(int code, String message) {
                return super.getWhat(failCode, message);
            }
        });
    }
}
