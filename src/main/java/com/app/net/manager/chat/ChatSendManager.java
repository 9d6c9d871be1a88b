/*
 * Sends a single chat message. setData fixes the conversation id, then each setMsgData call fills
 * type, content and duration into the same ChatSendReq and starts the request at once. Fields from
 * the previous message are overwritten, not cleared. The reply's obj goes back under code 103 or
 * 104.
 */
package com.app.net.manager.chat;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.chat.ChatSendReq;
import com.app.net.res.ResultObject;
import com.app.net.res.chat.FollowMessage;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 聊天发送消息
 */
public class ChatSendManager extends AbstractBaseManager
{
    public static final int CHAT_SEND_WHAT_SUCCED = 103;

    public static final int CHAT_SEND_WHAT_FAILED = 104;

    private ChatSendReq req;

    public ChatSendManager(RequestBack obj)
    {
        super(obj);
    }

    @Override
    protected void init()
    {
        req = new ChatSendReq();
        setBaseReq(req);
    }

    /**
     * Call this before setMsgData, because setMsgData sends immediately with whatever followId was
     * last set.
     */
    public void setData(String followDocpatId)
    {
        req.followId = followDocpatId;
    }

    /**
     * The service name is not written to req; it is handed straight to doRequest. request passes
     * its typeName parameter on to the listener.
     */
    public void setMsgData(String msgType, String msgContent, String serivceName, String duration)
    {
        req.msgContent = msgContent;
        req.msgType = msgType;
        req.duration = duration;
        // Sending happens here, so every field must be set before this line runs.
        doRequest(serivceName);
    }

    @Override
    protected void request(Retrofit retrofit, String typeName)
    {
        ChatApi chatApi = retrofit.create(ChatApi.class);
        Call<ResultObject<FollowMessage>> call = chatApi.chatSend(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<FollowMessage>>(this, baseReq, typeName)
        {
            @Override
            public Object getObject(Response<ResultObject<FollowMessage>> response)
            {
                return response.body().obj;
            }

            @Override
            public int onDealSucceed(int what)
            {
                return super.onDealSucceed(CHAT_SEND_WHAT_SUCCED);
            }

            @Override
            public int onDealFailed(int what, String errorEntity)
            {
                return super.onDealFailed(CHAT_SEND_WHAT_FAILED, errorEntity);
            }
        });
    }
}
