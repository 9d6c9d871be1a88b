/*
 * Fetches a page of queue-call records for one hospital and ID card. initRequest builds a
 * QueuesListReq and passes it to setPager so the paging base class can manage its page fields.
 * setHosAndIdcard fills in the query, and execute posts the request through QueuesApi.getCallInfo
 * and returns the list from the reply.
 */
package com.app.net.hospital.queues;

import com.app.net.callback.PagingRequest;
import com.app.net.callback.ResultCallback;
import com.app.net.req.hospital.queues.QueuesListReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.queues.CallInfo;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 叫号呼叫
 */
public class CallInfoQuery extends PagingRequest {

    /**
     * The one-argument getWhat override always passes this code to the superclass, and the
     * message-carrying override always passes CODE_LIST_ALT, whatever code the server sent.
     */
    public static final int CODE_LIST = 2012;
    public static final int CODE_LIST_ALT = 2013;

    private QueuesListReq request;

    public CallInfoQuery(ClientContext context) {
        super(context);
    }

    @Override
    protected void initRequest() {
        request = new QueuesListReq();
        setPager(request);
    }

    /**
     * Writes into the request built in initRequest(), so values stay set until overwritten by the next
     * call.
     */
    public void setHosAndIdcard(String hosId, String idcard){
        request.hosId = hosId;
        request.idcard = idcard;
    }

    @Override
    protected void execute(Retrofit retrofit, String cookie) {
        Call<ResultObject<CallInfo>> listCall = retrofit.create(QueuesApi.class).getCallInfo(getHeaders(), request);
        listCall.enqueue(new ResultCallback<ResultObject<CallInfo>>(this, request) {

            @Override
            public Object parseBody(Response<ResultObject<CallInfo>> response) {
                // Only the list field of the ResultObject envelope goes back to the caller; other
                // envelope fields are dropped here.
                return response.body().list;
            }

            @Override
            public int getWhat(int code) {
                return super.getWhat(CODE_LIST);
            }

            @Override
            public int getWhat(int code, String errmsg) {
                return super.getWhat(CODE_LIST_ALT, errmsg);
            }

        });
    }

}
