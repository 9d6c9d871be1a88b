/*
 * Records knowledge reads and likes through request managers, then broadcasts a KnowEvent over
 * EventBus. setKnowReadNum and setKnowLike each reuse one lazily created manager, set the id and
 * send a request. Their success codes come back through OnBack, which posts the event with the id
 * carried in other.
 */
package com.app.ui.pager.know;

import android.view.View;

import com.app.net.manager.eye.knowledge.KnowledgeLikeManager;
import com.app.net.manager.eye.knowledge.KnowledgeReadManager;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.hospital.know.knowsDocActivity;
import com.app.ui.activity.hospital.doc.DocCardActivity;
import com.app.ui.event.eye.KnowEvent;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.pager.main.HomePager;

import org.greenrobot.eventbus.EventBus;

public class BaseknowPager extends BaseViewPager {
    public BaseknowPager(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public BaseknowPager(BaseActivity baseActivity, boolean isLoading) {
        super(baseActivity, isLoading);
    }

    @Override
    protected View onViewCreated() {
        return null;
    }

    private KnowledgeReadManager knowledgeReadManager;
    public void setKnowReadNum(String id) {
        // The manager is created on first use and reused after that, so repeated calls only change
        // its id.
        if (knowledgeReadManager == null) {
            knowledgeReadManager = new KnowledgeReadManager(this);
        }
        knowledgeReadManager.setData(id);
        knowledgeReadManager.doRequest();
    }
    private KnowledgeLikeManager knowledgeLikeManager;
    public void setKnowLike(String knowledgeId){
        if(knowledgeLikeManager==null){
            knowledgeLikeManager=new KnowledgeLikeManager(this);
        }
        knowledgeLikeManager.setData(knowledgeId);
        knowledgeLikeManager.doRequest();
    }
    @Override
    public void OnBack(int what, Object obj, String msg, String other) {
        switch (what) {
            // read recorded
            case KnowledgeReadManager.KNOWLEDGE_READ_SUCCESS:
                // A read posts type 1 and a like posts type 0; both send zero for the two counts.
                event(other, 1, 0, 0);
                break;
            // like recorded
            case KnowledgeLikeManager.LIKE_SUCCESS:
                event(other, 0, 0, 0);
                break;
        }
        // super receives an empty string here rather than the knowledge id.
        super.OnBack(what, obj, msg, "");
    }

    protected void event(String id, int type, int countRead, int countLike) {
        KnowEvent event = new KnowEvent();
        event.type = type;
        event.knowledgeId = id;
        event.countRead = countRead;
        event.countLike = countLike;
        // Before posting on the default bus, setClsName is given HomePager, DocCardActivity,
        // knowsDocActivity and KnowPager.
        event.setClsName(HomePager.class, DocCardActivity.class, knowsDocActivity.class, KnowPager.class);
        EventBus.getDefault().post(event);
    }
}
