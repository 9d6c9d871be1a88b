/*
 * Chat peer details: the patient, the doctor, their follow link and an unread count, which stays 0
 * when absent from the JSON.
 */
package com.app.net.res.chat;

import com.app.net.res.doc.DocRes;
import com.app.net.res.doc.FollowDocpat;
import com.app.net.res.pat.account.Pat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChatOtherRes implements Serializable{

    public Pat userPat;
    public DocRes userDocVO;

    public int unReadCount;
    public FollowDocpat followDocpat;
}
