package com.app.net.res.chat;

import com.app.net.res.BaseResult;
import com.app.net.res.Paginator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One page of a conversation: the messages, and the other party in obj.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ChatRes extends BaseResult {
    public List<FollowMessage> list;
    public ChatOtherRes obj;
    public Paginator page;
}
