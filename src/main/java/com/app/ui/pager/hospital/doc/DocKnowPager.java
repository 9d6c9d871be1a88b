/*
 * Builds a doctor's page with voice items on top and content cards below, all inside one
 * NestedScrollView. Both lists are loaded by a single DocCardChoice2 request for the doctor's id.
 * onBack task 300 feeds the card adapter and the voice adapter from the same DocCardChoice
 * response and decides which parts show. EventBus events update like and read counts in the
 * adapters while the pager is registered, which lasts from createContentView until onDestroy, and
 * onPause stops the card adapter through setAllStop.
 */
package com.app.ui.pager.hospital.doc;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.net.doc.DocCardChoice2;
import com.app.net.res.doc.DocCardChoice;
import com.app.net.res.doc.DocRes;
import com.app.net.res.eye.doc.DocKnowRes;
import com.app.net.res.pat.account.Pat;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.dockonw.DocknowVoicePlayActivity;
import com.app.ui.activity.hospital.know.knowsDocActivity;
import com.app.ui.adapter.docknow.DocknowVoiceListAdapter;
import com.app.ui.adapter.hospital.doc.DocCardChoicenessAdapter1;
import com.app.ui.pager.BasePager2;
import com.app.ui.tag.ItemTag;
import com.app.ui.tag.TextTag;
import com.app.ui.tag.doc.DocTag;
import com.app.utiles.other.ActivityNavigator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gj.eye.patient.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DocKnowPager extends BasePager2 {

    private DocRes docRes;
    private DocCardChoice2 knowRequest;
    private NestedScrollView scrollView;
    private DocknowVoiceListAdapter voiceAdapter;
    public DocCardChoicenessAdapter1 cardAdapter;
    private RecyclerView recyclerView;

    public DocKnowPager(BaseActivity activity, DocRes docRes) {
        super(activity, true);
        this.docRes = docRes;
    }

    @Override
    protected View createContentView() {
        // Nested scrolling is turned off on both RecyclerViews so the outer NestedScrollView
        // scrolls the title, voice list and cards as one page.
        scrollView = new NestedScrollView(activity);
        scrollView.setBackgroundColor(activity.getResources().getColor(R.color.colorff));
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);

        RecyclerView topRv = new RecyclerView(activity);
        topRv.setNestedScrollingEnabled(false);
        recyclerView = new RecyclerView(activity);
        recyclerView.setNestedScrollingEnabled(false);


        View viewTitle = LayoutInflater.from(activity).inflate(R.layout.item_docknow_title_more, content, false);
        content.addView(viewTitle);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the voice list takes its content height,
        // and the card list fills width and height.
        content.addView(topRv, new LinearLayout.LayoutParams(-1, -2));
        content.addView(recyclerView, new LinearLayout.LayoutParams(-1, -1));
        scrollView.addView(content, new ViewGroup.LayoutParams(-1, -1));
        bindListViews(viewTitle, topRv);
        cardAdapter = new DocCardChoicenessAdapter1();
        Pat p = application.getPat();
        // With no signed-in patient the adapter gets "-" as the patient id.
        String patId = p == null ? "-" : p.id;
        cardAdapter.setDoc(activity, this, docRes, patId);
        cardAdapter.setOnItemClickListener(true);
        cardAdapter.setRecyclerViewType(activity, recyclerView, 1);
        recyclerView.setAdapter(cardAdapter);
        recyclerView.setBackgroundColor(0xfff1f1f1);
        knowRequest = new DocCardChoice2(this);
        // The doctor id is given to the request before the first request() in onRetry, and retries
        // reuse it.
        knowRequest.chooseDoc(docRes.id);
        //刷新卡片 状态
        EventBus.getDefault().register(this);
        onRetry();
        return scrollView;
    }

    private void bindListViews(View title, RecyclerView topRv) {
        topRv.setBackgroundColor(activity.getResources().getColor(R.color.colorff));
        topRv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        voiceAdapter = new DocknowVoiceListAdapter();
        topRv.setAdapter(voiceAdapter);
        // The title row opens the full list for this doctor, passing docRes id and name.
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //还有更多语音 跳转到更多界面

                ActivityNavigator.startActivity(knowsDocActivity.class, docRes.id, docRes.docName);
            }
        });
        voiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's current data by position, so it reflects the
                // latest setNewData.
                ActivityNavigator.startActivityClearTop(DocknowVoicePlayActivity.class, voiceAdapter.getData().get(position));
            }
        });
    }
    @Override
    public void onRetry() {
        knowRequest.request();
    }
    @Override
    public void onBack(int taskid, Object data, String msg, String actionId) {
        switch (taskid) {
            case 300:
                DocCardChoice res = (DocCardChoice) data;
                cardAdapter.setDataSource(res);

                cardAdapter.setIsRefresh(false);

                // The voice list is replaced only when the response has a list; a null response or
                // null list keeps whatever the adapter already held.
                if (res != null && res.getSnsKnowledgeList() != null) {
                    voiceAdapter.setNewData(res.getSnsKnowledgeList());
                }
                // Counts are checked after the update: both empty shows the no-data state, while
                // for example 2 voices and 0 cards hides only the card list and still shows the
                // page.
                if (voiceAdapter.getItemCount() == 0&&cardAdapter.getItemCount()==0) {
                    showNoData(true);
                }else {
                    if(cardAdapter.getItemCount() == 0){
                        recyclerView.setVisibility(View.GONE);
                        hideLoadingLayout();
                    }else {
                        recyclerView.setVisibility(View.VISIBLE);
                        hideLoadingLayout();
                    }
                }

                break;

            default:
                stopLoading();
                break;

        }
        super.onBack(taskid, data, msg, actionId);
        // Redraws the scroll view after the visibility changes above.
        scrollView.invalidate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ItemTag tag) {
        // Only ItemTag events that toCompareTag(this) matches to this instance, and that have type
        // 5, update a card's read count.
        if (!tag.toCompareTag(this)) return;
        if (tag.type == 5) {
            cardAdapter.updataRaedCount(tag.title,tag.position);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(TextTag tag) {
        // TextTag is matched against the class, so every registered DocKnowPager receives it.
        if (!tag.toCompareTag(getClass())) return;
        if (tag.type == 8) {
            cardAdapter.updateReadCount(tag.title,tag.value,tag.content);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNumBack(DocTag tag) {
        switch (tag.type) {
            case 0:
                voiceAdapter.setLikes(tag.title, tag.position);
                break;
            case 1:
                voiceAdapter.setReads(tag.title, tag.count);
                break;
        }
    }
    @Override
    public void onPause() {
        // onPause can arrive before the view was built, while cardAdapter is still null.
        if(cardAdapter==null) return;
        cardAdapter.setAllStop();
    }
    @Override
    public void onDestroy() {

        EventBus.getDefault().unregister(this);
    }


}
