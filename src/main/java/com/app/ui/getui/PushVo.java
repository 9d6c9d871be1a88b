/*
 * Turns a push payload bound from JSON into a RefreshTarget, which names the screen to open and
 * the tags that tell open screens what to refresh. getRefreshClass picks one builder by the type
 * string and returns null for any type it does not list. isLoginOut is a separate check for the
 * logout type. Several builders have side effects: the reply case issues a MsgNewTask request, the
 * follow case may bump a counter and save the message, and the A2/A3 case bumps a counter and may
 * overwrite consultId, so getRefreshClass should run only once per received push.
 */
package com.app.ui.getui;

import android.text.TextUtils;

import com.app.db.DbHelper;
import com.app.db.ChatLastDBManager;
import com.app.net.home.MsgNewTask;
import com.app.ui.activity.chat.ChatActivity;
import com.app.ui.activity.hospital.HospitaliPatQueryActivity;
import com.app.ui.activity.hospital.consult.ConsultDetailsActivity2;
import com.app.ui.activity.hospital.plus.MinePlusActivity;
import com.app.ui.activity.hospital.plus.PlusDetailActivity1;
import com.app.ui.pager.hospital.query.QueryConsultMePager;
import com.app.ui.tag.LabelTag;
import com.app.ui.tag.ValueTag;
import com.app.ui.tag.doc.DocNameTag;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Unknown JSON keys are skipped, so a payload with extra fields still binds; keys that are absent
 * leave the matching field null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PushVo implements Serializable {
    /**
     * Chooses the builder in getRefreshClass and is also the value isLoginOut tests.
     */
    public String type;
    public String consultId;
    public String consultType;

    public String alertTitle;
    public String alertBody;
    public String userType;
    public String userId;

    public String id;
    public String followId;

    /**
     * Each check puts the constant on the left, so a null type falls through every check and
     * yields null without throwing. Example: type "A3" reaches buildPlusTarget, while
     * "USER_LOGOUT" returns null here and is recognised only by isLoginOut.
     */
    public RefreshTarget getRefreshClass() {
        if ("CONSULT_REPLY".equals(type)) {
            return buildReplyTarget();
        }
        if ("CONSULT_COMPLETE".equals(type)) {
            return buildCompleteTarget();
        }
        if ("FOLLOW_MESSAGE".equals(type)) {
            return buildFollowTarget();
        }
        if ("CONSULT_CANCEL".equals(type)) {
            return buildCancelTarget();
        }
        if ("CONSULT_AUTO_CANCEL".equals(type)) {
            return buildAutoCancelTarget();
        }
        if ("QUEUE_NUM_REMIND".equals(type)) {
            return buildQueueTarget();
        }
        if ("A2".equals(type) || "A3".equals(type)) {
            return buildPlusTarget();
        }

        return null;
    }

    /**
     * 会诊回复
     */
    private RefreshTarget buildReplyTarget() {
        // Two tags carry the same consultId and consultType, one aimed at the detail activity and
        // one at the list pager, so the open consult and the list can both update.
        RefreshTarget t = new RefreshTarget();
        t.targetClass = ConsultDetailsActivity2.class;

        LabelTag item = new LabelTag();
        item.type = 1;
        item.name = consultId;
        item.value = consultType;
        item.cls = ConsultDetailsActivity2.class;
        t.items.add(item);

        LabelTag it = new LabelTag();
        it.type = 1;
        it.name = consultId;
        it.value = consultType;
        it.cls = QueryConsultMePager.class;
        t.items.add(it);
        // The reply case is the only one that issues a MsgNewTask request, and it does so on every
        // call.
        MsgNewTask.getInstance().request();
        return t;
    }

    /**
     * 会诊完成
     */
    private RefreshTarget buildCompleteTarget() {
        RefreshTarget t = new RefreshTarget();
        // 已结束的会诊
        t.targetClass = ConsultDetailsActivity2.class;

        // 当前页
        LabelTag item1 = new LabelTag();
        // Same two-tag layout as the reply case, but with type 2 and no extra request.
        item1.type = 2;
        item1.name = consultId;
        item1.value = consultType;
        item1.cls = ConsultDetailsActivity2.class;
        t.items.add(item1);

        // 列表页刷新
        LabelTag item2 = new LabelTag();
        item2.type = 2;
        item2.name = consultId;
        item2.value = consultType;
        item2.cls = QueryConsultMePager.class;
        t.items.add(item2);
        return t;
    }

    /**
     * 会诊已取消
     */
    private RefreshTarget buildCancelTarget() {
        RefreshTarget t = new RefreshTarget();
        // 已结束的会诊
        t.targetClass = ConsultDetailsActivity2.class;

        // 当前页
        LabelTag item = new LabelTag();
        // This builder and buildAutoCancelTarget differ only in the tag type, 9 here and 10 there.
        item.type = 9;
        item.name = consultId;
        item.value = consultType;
        item.cls = ConsultDetailsActivity2.class;
        t.items.add(item);

        // 列表页刷新
        LabelTag it = new LabelTag();
        it.type = 9;
        it.name = consultId;
        it.value = consultType;
        it.cls = QueryConsultMePager.class;
        t.items.add(it);
        return t;
    }

    /**
     * 会诊自动取消
     */
    private RefreshTarget buildAutoCancelTarget() {
        RefreshTarget t = new RefreshTarget();
        // 已结束的会诊
        t.targetClass = ConsultDetailsActivity2.class;

        // 当前页
        LabelTag item = new LabelTag();
        item.type = 10;
        item.name = consultId;
        item.value = consultType;
        item.cls = ConsultDetailsActivity2.class;
        t.items.add(item);

        // 列表页刷新
        LabelTag it = new LabelTag();
        it.type = 10;
        it.name = consultId;
        it.value = consultType;
        it.cls = QueryConsultMePager.class;
        t.items.add(it);
        return t;
    }

    /**
     * 私聊消息
     */
    private RefreshTarget buildFollowTarget() {
        RefreshTarget t = new RefreshTarget();
        // 聊天界面
        t.targetClass = ChatActivity.class;

        // ChatActivity.followId is read through the class and names the chat currently shown. On a
        // match, a tag refreshes that screen and nothing is stored. Otherwise the message is
        // counted and saved and no tags are added, so receivers get only the target class.
        if (followId.equals(ChatActivity.followId)) {
            // 当前正在该聊天界面：只刷新，消息不写入db表
            ValueTag item = new ValueTag();
            item.type = 1;
            item.name = followId;
            item.cls = ChatActivity.class;
            t.items.add(item);
        } else {
            DbHelper.addFollowMsgCount(1);
            // 存储新的消息
            ChatLastDBManager.saveMessage(followId, alertBody);
        }
        return t;
    }

    private RefreshTarget buildQueueTarget() {
        RefreshTarget t = new RefreshTarget();
        // 医院队列查询
        t.targetClass = HospitaliPatQueryActivity.class;
        // No tags are built for the queue reminder. consultId is overwritten with the type string,
        // so later readers of this object find the type there.
        consultId = type;
        return t;
    }

    /**
     * Plus消息
     */
    private RefreshTarget buildPlusTarget() {
        // The Plus counter goes up by one on every call, before the target is built.
        DbHelper.addPlusMsgCount(1);
        RefreshTarget t = new RefreshTarget();
        // Plus详情
        t.targetClass = PlusDetailActivity1.class;

        // Falls back to the generic id when no consultId came with the payload; for example,
        // consultId "" and id "42" give a tag name of "42".
        if (TextUtils.isEmpty(consultId)) {
            consultId = id;
        }

        DocNameTag item = new DocNameTag();
        // One DocNameTag addresses both the detail activity and the list activity, where consults
        // use two separate tags.
        item.setClsName(PlusDetailActivity1.class, MinePlusActivity.class);
        item.type = 2;
        item.name = consultId;
        t.items.add(item);
        return t;
    }

    /**
     * Tolerates a null type just as getRefreshClass does; a logout push returns true here and null
     * from getRefreshClass.
     */
    public boolean isLoginOut() {
        if ("USER_LOGOUT".equals(type)) {
            return true;
        }
        return false;
    }
}
