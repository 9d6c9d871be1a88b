/*
 * Cancels an appointment order through OrderApi.cancelOrder. The parameters go into a
 * CancelOrderReq that initRequest registers with the task. execute then enqueues the call and
 * hands the task, the request and the url to a ResultCallback typed on BaseResult. Both getWhat
 * overloads swap whatever code arrives for SUBMIT_CODE or RETRY_CODE.
 */
package com.app.net.b.k.order;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.pat.order.CancelOrderReq;
import com.app.net.res.BaseResult;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Cancels an appointment order. setCancelParams fills the request made by initRequest, so
 * initRequest must run first.
 */
public class CancelOrderRequest extends ApiTask {
    public static final int SUBMIT_CODE = 2328;
    public static final int RETRY_CODE = 2327;
    private CancelOrderReq request;

    public CancelOrderRequest(ClientContext clientContext) {
        super(clientContext);
    }

    @Override
    protected void initRequest() {
        request = new CancelOrderReq();
        this.setRequest(request);
    }

    //取消预约
    public void setCancelParams(String orgid ,String oper, String orderid  , String pass, String visitdate){
        // All five parameters are Strings, and the signature takes orgid and oper ahead of
        // orderid. Callers passing them in another order still compile and send the wrong values.
        request.orderid = orderid;
        request.pass = pass;
        request.orgid =orgid;
        request.oper = oper;
        request.visitdate = visitdate;
    }



    @Override
    protected void execute(Retrofit retrofit, String url) {
        // The url is forwarded to the callback here, which the consult task does not do.
        retrofit.create(OrderApi.class).cancelOrder(getHeaders() ,request).enqueue(new ResultCallback<BaseResult>(this,request ,url) {
            @Override
            public Object parseBody(Response<BaseResult> response) {
                // Delegates unchanged, so the BaseResult body is handled by ResultCallback's
                // default parsing.
                return super.parseBody(response);
            }

            @Override
            public int getWhat(int code) {
                return super.getWhat(SUBMIT_CODE);
            }

            @Override
            public int getWhat(int code, String message) {
                return super.getWhat(RETRY_CODE,message);
            }
        });
    }
}
