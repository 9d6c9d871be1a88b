/*
 * Queries appointment orders page by page. initRequest registers the NumberOrderReq as the pager
 * so PagingRequest can keep its paging fields, and callers fill it with setNumberQuery or
 * setNumberOrder before execute. When the response arrives, parseBody saves the server's Paginator
 * on this task and returns only the order list, so paging state and items travel separately.
 */
package com.app.net.b.k.order;

import com.app.net.callback.PagingRequest;
import com.app.net.callback.ResultCallback;
import com.app.net.req.pat.order.NumberOrderReq;
import com.app.net.res.Paginator;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.registered.GhBespeakList;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Paged appointment-order query. Both setters fill the request created by initRequest, so that must
 * run first.
 */
public class NumberOrderRequest extends PagingRequest {
    public static final int SUCCESS_CODE = 2228;
    public static final int RETRY_CODE = 2227;
    private NumberOrderReq request;

    public NumberOrderRequest(ClientContext clientContext) {
        super(clientContext);
    }

    @Override
    protected void initRequest() {
        request = new NumberOrderReq();
        this.setPager(request);
    }

    //查询预约需要的参数
    public void setNumberQuery(String hzid,String idcard ){
        // Both setters write hzid, so if both run on one request the later call's value is the one
        // sent.
        request.idcard = idcard;
        request.hzid = hzid;
    }

    public void setNumberOrder(String orgid , String hzid ,  String orderid  ,  String registerid){
        request.orderid = orderid;
        // The registration id is stored in the request's generic id field.
        request.id =registerid;
        request.orgid =orgid;
        request.hzid = hzid;
    }



    @Override
    protected void execute(Retrofit retrofit, String url) {
        retrofit.create(OrderApi.class).queryNumberOrder(getHeaders() ,request).enqueue(new ResultCallback<ResultObject<GhBespeakList>>(this,request) {
            @Override
            public Object parseBody(Response<ResultObject<GhBespeakList>> response) {
                ResultObject<GhBespeakList> res = response.body();
                Paginator p = res.page;
                // Stores the server's page info on the outer task, where PagingRequest keeps it.
                // The caller's result is only res.list.
                NumberOrderRequest.this.setPaginator(p);
                return res.list;
            }

            @Override
            public int getWhat(int code) {
                // SUCCESS_CODE replaces whatever code was passed in.
                return super.getWhat(SUCCESS_CODE);
            }

            @Override
            public int getWhat(int code, String message) {
                return super.getWhat(RETRY_CODE,message);
            }
        });
    }
}
