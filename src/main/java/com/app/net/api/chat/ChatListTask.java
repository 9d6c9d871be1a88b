/*
 * Fetches one page of chat messages for a conversation through ChatApi.chatList, built on
 * PagingRequest. setFollowId chooses the conversation and restarts paging. Each response's page
 * info is handed to the pager through setPaginator before the whole ChatRes is returned. Outcomes
 * are reported under the fixed codes 100 and 101.
 */
package com.app.net.api.chat;

import com.app.net.callback.PagingRequest;
import com.app.net.callback.ResultCallback;
import com.app.net.req.chat.ChatListReq;
import com.app.net.res.chat.ChatRes;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ChatListTask extends PagingRequest {
    public final static int SUCCESS_CODE_LIST = 100;
    public final static int ERROR_CODE_LIST_MSG = 101;

    private ChatListReq request;

    public ChatListTask(ClientContext clientContext) {
        super(clientContext);
    }

    @Override
    protected void initRequest() {
        request = new ChatListReq();
        // The request is registered through setPager rather than setRequest, which ties it to the
        // paging base.
        setPager(request);
    }

    public void setFollowId(String followId) {
        // resetPage runs first, so a different followId does not continue the paging of the
        // previous conversation.
        resetPage();
        request.followId = followId;
    }

    @Override
    protected void execute(Retrofit retrofit, String token) {
        Call<ChatRes> chatResCall = retrofit.create(ChatApi.class).chatList(getHeaders(), request);
        // The callback gets the inherited req rather than the local request field.
        chatResCall.enqueue(new ResultCallback<ChatRes>(this, req) {
            @Override
            public Object parseBody(Response<ChatRes> response) {
                ChatRes chatRes = response.body();
                // Stores the server's page info on the task before the result is returned.
                ChatListTask.this.setPaginator(chatRes.page);
                return chatRes;
            }

            @Override
            public int getWhat(int code) {
                // The incoming code is ignored; SUCCESS_CODE_LIST is reported.
                return super.getWhat(SUCCESS_CODE_LIST);
            }

            @Override
            public int getWhat(int code, String codeMsg) {
                return super.getWhat(ERROR_CODE_LIST_MSG, codeMsg);
            }
        });
    }

}
