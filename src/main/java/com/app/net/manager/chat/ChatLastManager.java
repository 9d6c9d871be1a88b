/*
 * Fetches the latest-conversation list in one unpaged call. init builds a LastChatReq as baseReq,
 * and request sends it through ChatApi.lastChatList with the shared header map. The listener then
 * hands the response's list to the caller, tagged with LAST_CHAT_SUCCESS.
 */
package com.app.net.manager.chat;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.chat.LastChatReq;
import com.app.net.res.ResultObject;
import com.app.net.res.chat.TableChatLast;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 *会话列表
 */
public class ChatLastManager extends AbstractBaseManager
{
    /**
     * No failure code is defined here, so failures carry whatever code the listener's inherited
     * onDealFailed gives.
     */
    public static final int LAST_CHAT_SUCCESS = 85791;

    public ChatLastManager(RequestBack obj)
    {
        super(obj);
    }

    @Override
    protected void init()
    {
        baseReq = new LastChatReq();
    }

    @Override
    protected void request(Retrofit retrofit, String url)
    {
        ChatApi chatApi = retrofit.create(ChatApi.class);
        // The cast holds because init is the only place in this class that assigns baseReq.
        Call<ResultObject<TableChatLast>> call = chatApi.lastChatList(getHeadMap(), (LastChatReq) baseReq);
        call.enqueue(new RequestResultListener<ResultObject<TableChatLast>>(this, baseReq)
        {
            @Override
            public Object getObject(Response<ResultObject<TableChatLast>> response)
            {
                return response.body().list;
            }

            @Override
            public int onDealSucceed(int what)
            {
                return LAST_CHAT_SUCCESS;
            }
        });
    }

}
