/*
 * Conversation list item that pairs the doctor, patient and follow link with the latest message
 * and an unread count.
 */
package com.app.net.res.chat;

import com.app.net.res.doc.DocRes;
import com.app.net.res.doc.FollowDocpat;
import com.app.net.res.pat.account.Pat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FollowMessageVo implements Serializable {
    public DocRes userDoc;
    public Pat userPat;
    public FollowDocpat followDocpat;
    public FollowMessage followMessage;
    public int unReadCount;

    public FollowMessage getFollowMessage(){
        // A missing message is replaced and stored with msgType "", so callers get a non-null
        // object whose preview is the fallback text.
        if(followMessage==null){
            followMessage = new FollowMessage();
            followMessage.msgType="";
        }
        return followMessage;
    }

}
