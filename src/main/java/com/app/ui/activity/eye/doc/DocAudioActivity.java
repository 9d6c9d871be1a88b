/*
 * Lists a doctor's audio knowledge items in a RecyclerView with pull-to-refresh and load-more, and
 * both call DocKnowManager.doRequest. In OnBack, code 805 replaces the list when the manager
 * reports page "1" and appends otherwise; code 806 marks loading as failed. Tapping an item
 * releases the shared audio and opens DocKnowActivity with type "1". Like and read KnowEvents,
 * received on the main thread, bump that item's counts in the adapter.
 */
package com.app.ui.activity.eye.doc;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.eye.doc.DocKnowManager;
import com.app.net.res.eye.doc.DocKnowRes;
import com.app.ui.activity.R;
import com.app.ui.adapter.eye.doc.DocCardAdapter;
import com.app.ui.event.eye.KnowEvent;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.sound.MediaManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DocAudioActivity extends BaseKnowActivity implements BaseQuickAdapter.OnRecyclerViewItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    private DocCardAdapter adapter;
    private DocKnowManager docKnowManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_audio, true);
        setBarColor();
        setBarBack();
        ButterKnife.bind(this);
        String docId = getStringExtra("arg0");
        String docName = getStringExtra("arg1");
        // With no doctor name extra, the bar falls back to the generic title.
        if (docName != null) {
            setBarTvText(1, docName + "医生说");
        } else {
            setBarTvText(1, "名医知道");
        }
        setView();
        docKnowManager = new DocKnowManager(this);
        // The manager must have the doctor id before the first doRequest below.
        docKnowManager.setDataDocId(docId);
        refreshLayout.setColorSchemeResources(R.color.app_color);
        refreshLayout.setOnRefreshListener(this);
        doRequest();
        // The activity receives KnowEvents from the default bus until onDestroy unregisters it.
        EventBus.getDefault().register(this);

    }

    /**
     * 设置原来列表数据
     */
    private void setView() {
        adapter = new DocCardAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        rv.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        adapter.setOnLoadMoreListener(new LoadMoreListener());
    }

    @Override
    protected void doRequest() {
        docKnowManager.doRequest();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Audio stops whenever the list leaves the foreground, including when an item opens
        // DocKnowActivity.
        MediaManager.getInstance().closeMusic();
    }

    @Override
    public void onItemClick(View view, int i) {
        // The shared player is released before the detail screen starts. setUpdatePlayStop then
        // resets the list's play state.
        MediaManager.getInstance().onDestroy();
        ActivityNavigator.startActivity(DocKnowActivity.class, "1", adapter.getItem(i));
        adapter.setUpdatePlayStop();
    }

    @Override
    public void OnBack(int what, Object obj, String msg, String other) {
        // Any response, success or failure, ends the pull-to-refresh spinner.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        List<DocKnowRes> kows;
        switch (what) {
            case 805:
                kows = (List<DocKnowRes>) obj;
                // Page "1" means a fresh load, so the list is replaced. Later pages are appended,
                // and load-more stays open only while isHavePageNext is true.
                if ("1".equals(docKnowManager.getPageNumber())) {
                    adapter.setNewData(kows);
                } else {
                    adapter.addData(kows);
                }
                adapter.openLoadMore(docKnowManager.isHavePageNext());
                loadingSucceed();
                break;
            case 806:
                loadingFailed();
                break;
        }
        // BaseKnowActivity then turns like and read results into events and dismisses the dialog.
        super.OnBack(what, obj, msg, other);
    }


    @Override
    public void onRefresh() {
        doRequest();
    }

    class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

        @Override
        public void onLoadMoreRequested() {
            doRequest();
        }
    }

    /**
     * Only events whose tag matches this class are handled. Type 0 adds a like and type 1 adds a
     * read to the item with knowledgeId. Other types, such as the -1 that DocKnowActivity posts
     * after loading details, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(KnowEvent event) {
        if (event.toCompareTag(getClass().getName())) {
            switch (event.type) {
                case 0:
                    adapter.setLikesAdd(event.knowledgeId);
                    break;
                case 1:
                    adapter.setReadAdd(event.knowledgeId);
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared player and stops receiving events; both outlive this activity
        // otherwise.
        MediaManager.getInstance().onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
