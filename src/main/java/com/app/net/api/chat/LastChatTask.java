/*
 * Fetches the latest chat entries through ChatApi.lastChat with a freshly made LastChatReq, and
 * returns the response's list rather than obj. There are no setters, and the request is assigned
 * straight to the inherited req. Success reports the fixed code 85791, and failure reports 85792
 * with the server message.
 */
package com.app.net.api.chat;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.chat.LastChatReq;
import com.app.net.res.ResultObject;
import com.app.net.res.chat.TableChatLast;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

public class LastChatTask extends ApiTask {
    public final static int SUCCESS_CODE_LAST_CHAT = 85791;
    public final static int ERROR_CODE_EMPTY_MSG = 85792;

    public LastChatTask(ClientContext clientContext) {
        super(clientContext);
    }

    @Override
    protected void initRequest() {
        // Assigned directly to req with no setRequest call, unlike the other tasks; execute casts
        // req back to LastChatReq.
        req = new LastChatReq();
    }

    @Override
    protected void execute(Retrofit retrofit, String token) {
        retrofit.create(ChatApi.class).lastChat(getHeaders(), (LastChatReq) req).enqueue(new ResultCallback<ResultObject<TableChatLast>>(this, req) {

            @Override
            public Object parseBody(Response<ResultObject<TableChatLast>> response) {
                // The list field of ResultObject is the result, not obj.
                return response.body().list;
            }

            @Override
            public int getWhat(int code, String codeMsg) {
                return super.getWhat(ERROR_CODE_EMPTY_MSG, codeMsg);
            }

            @Override
            public int getWhat(int code) {
                // Returns the constant as it is, without super.getWhat, while the failure path
                // still goes through super.
                return SUCCESS_CODE_LAST_CHAT;
            }
        });
    }
}
