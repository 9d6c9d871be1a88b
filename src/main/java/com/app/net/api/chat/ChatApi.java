/*
 * Retrofit interface for the chat calls: fetching a page of messages for a conversation, sending a
 * message, and getting the latest chats. As in AccountApi, each call posts to "app/" with headers
 * from the caller, so the body decides the operation.
 */
package com.app.net.api.chat;

import com.app.net.req.chat.ChatListReq;
import com.app.net.req.chat.ChatSendReq;
import com.app.net.req.chat.LastChatReq;
import com.app.net.res.ResultObject;
import com.app.net.res.chat.ChatRes;
import com.app.net.res.chat.FollowMessage;
import com.app.net.res.chat.TableChatLast;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ChatApi {

    @POST("app/")
    Call<ChatRes> chatList(@HeaderMap Map<String, String> headers, @Body ChatListReq client);


    @POST("app/")
    Call<ResultObject<FollowMessage>> sendChat(@HeaderMap Map<String, String> headers, @Body ChatSendReq chatSendReq);


    @POST("app/")
    Call<ResultObject<TableChatLast>> lastChat(@HeaderMap Map<String, String> headers, @Body LastChatReq client);
}
