/*
 * Loads one chat thread page by page. init creates the ChatListReq and registers it as the pager,
 * setData resets paging and stores the follow id, and request posts the request via
 * ChatApi.chatList. Each response updates the manager's paginator from its page field before the
 * whole ChatRes is handed on, with 100 or 101 marking success or failure.
 */
package com.app.net.manager.chat;

import com.app.net.common.AbstractBasePageManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.chat.ChatListReq;
import com.app.net.res.chat.ChatRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ChatListManager extends AbstractBasePageManager
{
    public static final int CHATS_WHAT_SUCCED = 100;

    public static final int CHATS_WHAT_FAILED = 101;

    /**
     * Kept with its concrete type so setData can write followId without a cast.
     */
    private ChatListReq req;

    public ChatListManager(RequestBack obj)
    {
        super(obj);
    }

    @Override
    protected void init()
    {
        req = new ChatListReq();
        setBasePager(req);
    }

    public void setData(String followId)
    {
        // Paging state is reset whenever a new thread is chosen, so the next load does not
        // continue from the previous thread's pager.
        setPagerRest();
        req.followId = followId;
    }

    @Override
    protected void request(Retrofit retrofit, String url)
    {
        ChatApi chatApi = retrofit.create(ChatApi.class);
        Call<ChatRes> call = chatApi.chatList(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ChatRes>(this, baseReq)
        {
            @Override
            public Object getObject(Response<ChatRes> response)
            {
                ChatRes obj = response.body();
                // The paginator is updated on every response so that the next page load continues
                // from this one.
                ChatListManager.this.setPaginator(obj.page);
                return obj;
            }

            @Override
            public int onDealSucceed(int what)
            {
                return super.onDealSucceed(CHATS_WHAT_SUCCED);
            }

            @Override
            public int onDealFailed(int what, String errorEntity)
            {
                return super.onDealFailed(CHATS_WHAT_FAILED, errorEntity);
            }
        });
    }
}
