/*
 * Base for knowledge screens. Subclasses call setKnowLike or setKnowReadNum to send requests.
 * OnBack turns each success into a KnowEvent posted on the default EventBus, so the listed pages
 * can update their counts. Subclasses may override event to update their own view before calling
 * up.
 */
package com.app.ui.activity.eye.doc;

import com.app.net.manager.eye.knowledge.KnowledgeLikeManager;
import com.app.net.manager.eye.knowledge.KnowledgeReadManager;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.hospital.doc.DocCardActivity;
import com.app.ui.event.eye.KnowEvent;
import com.app.ui.pager.know.KnowPager;
import com.app.ui.activity.hospital.know.knowsDocActivity;
import com.app.ui.pager.main.HomePager;

import org.greenrobot.eventbus.EventBus;

public class BaseKnowActivity extends NormalActionBar {
    private KnowledgeLikeManager knowledgeLikeManager;
    private KnowledgeReadManager knowledgeReadManager;

    /**
     * Managers are created once and then reused. The like request shows a dialog that OnBack
     * dismisses; the read request shows none.
     */
    public void setKnowLike(String knowledgeId) {
        if (knowledgeLikeManager == null) {
            knowledgeLikeManager = new KnowledgeLikeManager(this);
        }
        knowledgeLikeManager.setData(knowledgeId);
        knowledgeLikeManager.doRequest();
        dialogShow();
    }

    public void setKnowReadNum(String id) {
        if (knowledgeReadManager == null) {
            knowledgeReadManager = new KnowledgeReadManager(this);
        }
        knowledgeReadManager.setData(id);
        knowledgeReadManager.doRequest();
    }

    @Override
    public void OnBack(int what, Object obj, String msg, String other) {
        // The other argument carries the knowledge id for the event. Type 1 is a read and type 0
        // is a like, both sent with zero counts. other is then cleared before the call is
        // forwarded.
        switch (what) {
            case KnowledgeReadManager.KNOWLEDGE_READ_SUCCESS:
                event(other, 1, 0,0);
                break;
            case KnowledgeLikeManager.LIKE_SUCCESS:
                event(other, 0, 0,0);
                break;
        }
        dialogDismiss();
        super.OnBack(what, obj, msg, "");
    }

    protected void event(String id, int type, int countRead, int countLike) {
        KnowEvent event = new KnowEvent();
        event.type = type;
        event.knowledgeId = id;
        event.countRead = countRead;
        event.countLike = countLike;
        // Each class listed here is a receiver the event is tagged for; receivers check the tag
        // with toCompareTag.
        event.setClsName(HomePager.class, DocCardActivity.class, knowsDocActivity.class, KnowPager.class);
        EventBus.getDefault().post(event);
    }

}
