/*
 * Shows a doctor's featured content in a RecyclerView under the base loading overlay.
 * onViewCreated builds the adapter for the given doctor and the current patient. It then sets up
 * DocChoiceManager with the doctor id, registers with EventBus and fires the first request. OnBack
 * fills the adapter on code 300 and shows the empty or failure state otherwise. Article and
 * consult events update read counts in the list, and onDestory unregisters from the bus.
 */
package com.app.ui.pager.hospital.doc;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.net.manager.doc.DocChoiceManager;
import com.app.net.res.doc.DocCardChoice;
import com.app.net.res.doc.DocRes;
import com.app.net.res.pat.account.Pat;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.adapter.hospital.doc.DocCardChoicenessAdapter;
import com.app.ui.event.ArticleEvent;
import com.app.ui.event.ConsultEvent;
import com.app.ui.pager.BaseViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 医生精品页面
 */
public class DocChoicePager extends BaseViewPager {
    /** 医生精品界面的适配器 */
    public DocCardChoicenessAdapter adapter;
    /** 数据请求管理类 */
    private DocChoiceManager manager;
    /** 医生Bean */
    private DocRes docRes;

    public DocChoicePager(BaseActivity baseActivity, DocRes docRes) {
        super(baseActivity, true);
        this.docRes=docRes;
    }

    @Override
    protected View onViewCreated() {
        RecyclerView lv = new RecyclerView(baseActivity);
        adapter=new DocCardChoicenessAdapter();

        // Used when nobody is logged in, so the adapter always receives a non-null patient id.
        String mePatId = "-";
        Pat me=baseApplication.getPat();
        if(me!=null)
            mePatId=me.id;
        adapter.setDoc(baseActivity,docRes,mePatId);
        adapter.setOnItemClickListener(true);
        adapter.setRecyclerViewType(baseActivity, lv, 1);
        lv.setAdapter(adapter);

        manager=new DocChoiceManager(this);
        manager.setDocId(docRes.id);
        // 注册接收事件的总线
        EventBus.getDefault().register(this);
        doRequest();
        return lv;
    }

    @Override
    public void doRequest() {
        manager.doRequest();
    }

    @Override
    public void OnBack(int what, Object obj, String msgId, String resultSource) {

        switch (what) {
            case 300:
                adapter.setDataSource((DocCardChoice) obj);
                adapter.setIsRefresh(false);
                // An item count of zero turns the overlay into the empty view with click type 1,
                // so tapping it retries the request.
                loadingSucceed(adapter.getItemCount()==0?true:false);
                break;
            // Every other code shows the failure state here, before the base handler adds its own
            // handling and toast.
            default:
                loadingFailed();
                break;
        }
        super.OnBack(what, obj, msgId, resultSource);
    }

    /**
     * 接收文章事件，更新阅读数
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ArticleEvent event) {
        // Events whose tag does not match this instance are ignored.
        if(!event.toCompareTag(this))
            return;

        switch (event.type) {
            case 5:
                adapter.updataRaedCount(event.articleId, event.readCount);
                break;
        }
    }

    /**接口回调对象传递过来后事件的处理
     *
     * @param consultEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ConsultEvent consultEvent) {
        // Filtered against this class, whereas article events are filtered against this instance.
        if(!consultEvent.toCompareTag(getClass()))
            return;

        switch (consultEvent.type) {
            case 8:
                adapter.updateReadCount(consultEvent.consultId, consultEvent.readCount,consultEvent.praiseCount);
                break;
        }
    }

    @Override
    public void onDestory() {
        EventBus.getDefault().unregister(this);
    }

}
