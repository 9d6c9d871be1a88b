/*
 * Sends one chat message through ChatApi.sendChat and returns the FollowMessage from the
 * response's obj. The caller sets the conversation with setFollowId and the content with
 * setMessage, which also sets the token on the task; both must run after initRequest. Outcomes are
 * reported under the fixed codes 103 and 104.
 */
package com.app.net.api.chat;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.chat.ChatSendReq;
import com.app.net.res.ResultObject;
import com.app.net.res.chat.FollowMessage;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ChatSendTask extends ApiTask {
    public final static int SUCCESS_CODE_SEND = 103;
    public final static int ERROR_CODE_SEND_MSG = 104;

    private ChatSendReq request;

    public ChatSendTask(ClientContext clientContext) {
        super(clientContext);
    }

    @Override
    protected void initRequest() {
        request = new ChatSendReq();
        setRequest(request);
    }

    public void setFollowId(String followId) {
        request.followId = followId;
    }

    /**
     * msgType and msgContent are stored unchanged, time goes into the duration field, and token is
     * passed to setToken on the base task rather than into the request.
     */
    public void setMessage(String msgType, String msgContent,String token,String time) {
        request.msgContent = msgContent;
        request.msgType = msgType;
        request.duration = time;
        setToken(token);
    }

    @Override
    protected void execute(Retrofit retrofit, String token) {
        Call<ResultObject<FollowMessage>> call = retrofit.create(ChatApi.class).sendChat(getHeaders(), request);
        // Uses the inherited req and passes the token from execute along.
        call.enqueue(new ResultCallback<ResultObject<FollowMessage>>(this, req, token) {
            @Override
            public Object parseBody(Response<ResultObject<FollowMessage>> response) {
                // Returns only the obj payload, not the wrapper.
                return response.body().obj;
            }

            @Override
            public int getWhat(int code) {
                // The code is ignored; SUCCESS_CODE_SEND is reported instead.
                return super.getWhat(SUCCESS_CODE_SEND);
            }

            @Override
            public int getWhat(int code, String codeMsg) {
                // Keeps codeMsg but reports ERROR_CODE_SEND_MSG.
                return super.getWhat(ERROR_CODE_SEND_MSG, codeMsg);
            }
        });
    }


}
