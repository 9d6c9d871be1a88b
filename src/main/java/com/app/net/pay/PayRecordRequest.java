package com.app.net.pay;

import com.app.net.callback.PagingRequest;
import com.app.net.callback.ResultCallback;
import com.app.net.req.other.pay.PayRecordReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pay.PayRecordRes;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 
 * 支付记录
 *
 */
public class PayRecordRequest extends PagingRequest{

    /**
     * Created and registered with setPager in initRequest; this class has no setter for it.
     */
    private PayRecordReq recordRequest;
    public PayRecordRequest(ClientContext clientContext) {
        super(clientContext);
    }

    @Override
    protected void initRequest() {
        recordRequest = new PayRecordReq();
        setPager(recordRequest);
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        retrofit.create(PayApi.class).queryPayRecord(getHeaders(), recordRequest).enqueue(new ResultCallback<ResultObject<PayRecordRes>>(this, recordRequest) {
            @Override
            public Object parseBody(Response<ResultObject<PayRecordRes>> response) {
                ResultObject resultObject = response.body();
                // Page info goes to setPaginator before the list is returned. There is no
                // success or fail code override here, so the base callback's own codes apply.
                PayRecordRequest.this.setPaginator(resultObject.page);
                return resultObject.list;
            }
        });
    }
}
