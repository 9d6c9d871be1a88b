/*
 * Maps a flat chat-list row (doctor, follow relation, last message and unread count) onto the
 * nested DocRes, FollowDocpat and FollowMessage objects inherited from FollowMessageVo. Every
 * doctor, VIP, relation and message getter or setter reads or writes one field of those nested
 * objects, so init() must create them first, and both constructors call it before anything else.
 * The message id and the attention flag live in this class's own fields, while the unread count
 * goes to the inherited field. Jackson skips unknown JSON properties when it deserializes this
 * class.
 */
package com.app.net.res.chat;

import com.app.net.res.doc.DocRes;
import com.app.net.res.doc.FollowDocpat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

/**
 * 会话(最新消息列表)
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TableChatLast extends FollowMessageVo {
    public static final long serialVersionUID = 1L;//序列化

    /**
     * Leaves every value at its default but makes sure the nested objects exist, so setters can be
     * called right after construction.
     */
    public TableChatLast() {
        init();
    }

    /**
     * Builds a complete row in one step. Each doctor, relation and message argument goes through
     * its setter into a nested object; for example, docHead ends up in userDoc.docAvatar.
     */
    public TableChatLast(Long id, int unReadCount, String docId, String docName, String docHead, String docDept, boolean isVip, String followDocpatId,
                         String chatMsg, String chatMsgSenderType, String chatMsgType, Date chatMsgCreateTime, boolean isAttention) {
        // Must run before the setters below, because they dereference userDoc, followDocpat and
        // followMessage.
        init();

        this.id = id;
        // Stored in the inherited field, which getUnReadCount and setUnReadCount also use.
        super.unReadCount = unReadCount;

        setDocId(docId);
        setDocHead(docHead);
        setDocName(docName);
        setDocDept(docDept);
        setIsVip(isVip);
        setFollowDocpatId(followDocpatId);
        setChatMsg(chatMsg);
        setChatMsgSenderType(chatMsgSenderType);
        setChatMsgType(chatMsgType);
        setChatMsgCreateTime(chatMsgCreateTime);
        this.isAttention = isAttention;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUnReadCount() {
        return super.unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        super.unReadCount = unReadCount;
    }

    public String getDocId() {
        return userDoc.id;
    }

    public void setDocId(String docId) {
        userDoc.id = docId;
    }

    public String getDocName() {
        return userDoc.docName;
    }

    public void setDocName(String docName) {
        userDoc.docName = docName;
    }

    /**
     * The head image is kept in the doctor's avatar field, so getDocHead and setDocHead share that
     * one value.
     */
    public String getDocHead() {
        return userDoc.docAvatar;
    }

    public void setDocHead(String docAvatar) {
        userDoc.docAvatar = docAvatar;
    }

    public String getDocDept() {
        return userDoc.deptName;
    }

    public void setDocDept(String docDept) {
        userDoc.deptName = docDept;
    }

    /**
     * Reads through getVipStatus(), while setIsVip writes vipStatus directly.
     */
    public boolean getIsVip() {
        return followDocpat.getVipStatus();
    }

    public void setIsVip(boolean isVip) {
        followDocpat.vipStatus = isVip;
    }

    public String getFollowDocpatId() {
        return followDocpat.id;
    }

    public void setFollowDocpatId(String followDocpatId) {
        followDocpat.id = followDocpatId;
    }

    public String getChatMsg() {
        return followMessage.msgContent;
    }

    public void setChatMsg(String chatMsg) {
        followMessage.msgContent = chatMsg;
    }

    public String getChatMsgSenderType() {
        return followMessage.msgSenderType;
    }

    public void setChatMsgSenderType(String chatMsgSenderType) {
        followMessage.msgSenderType = chatMsgSenderType;
    }

    public String getChatMsgType() {
        return followMessage.msgType;
    }

    public void setChatMsgType(String chatMsgType) {
        followMessage.msgType = chatMsgType;
    }

    public Date getChatMsgCreateTime() {
        return followMessage.createTime;
    }

    public void setChatMsgCreateTime(Date chatMsgCreateTime) {
        followMessage.createTime = chatMsgCreateTime;
    }

    public boolean getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    //--------------------------init-----------------------------
    private void init() {
        // Each nested object is created only when it is null, so a second call to init() leaves
        // existing nested objects and their values untouched.
        if (userDoc == null) {
            userDoc = new DocRes();
        }
        if (followMessage == null) {
            followMessage = new FollowMessage();
        }
        if (followDocpat == null) {
            followDocpat = new FollowDocpat();
        }
    }


    /**
     * This class's own message id, read and written only by getId and setId.
     */
    private Long id;//消息ID
    private int unReadCount;//未读数

    private String docHead;//医生头像
    private String docId;//医生ID
    private String docName;//医生名称
    private String docDept;//医生部门

    private boolean isVip;//是否VIP

    private String followDocpatId;//随访关系ID
    private boolean isAttention;//是否关注

    private String chatMsg;//最后一条消息内容
    private String chatMsgSenderType;//消息发送者类型 00=系统 01=医生 02=患者 03=家庭成员
    private String chatMsgType;//消息类型
    private Date chatMsgCreateTime;//消息创建时间
}
