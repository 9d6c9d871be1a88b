/*
 * Retrofit interface for the chat calls. Every method posts its request object as the body to the
 * same "app/" path with a caller-built header map, so only the body and headers tell the calls
 * apart on the wire.
 */
package com.app.net.manager.chat;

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

	/**
	 * Returns ChatRes itself rather than a ResultObject wrapper; ChatListManager reads its page
	 * field for paging.
	 */
	@POST("app/")
	Call<ChatRes> chatList(
        @HeaderMap Map<String, String> params,
        @Body ChatListReq body);

	@POST("app/")
	Call<ResultObject<FollowMessage>> chatSend(
        @HeaderMap Map<String, String> params,
        @Body ChatSendReq body);

	@POST("app/")
	Call<ResultObject<TableChatLast>> lastChatList(
        @HeaderMap Map<String, String> params,
        @Body LastChatReq body);

}
