/*
 * Lists one doctor's audio items. The doctor id from the "arg0" extra is set on DocKnowDetailTask.
 * Each response is placed in a DocknowVoiceListAdapter shown in a RefreshRecyclerView that
 * supports pull-to-refresh and load-more. A refresh resets the task's page before requesting, and
 * onBack replaces the data on the first page and appends it otherwise. DocTag events from EventBus
 * update like and read counts; the subscription starts in onCreate and ends in onDestroy.
 */
package com.app.ui.activity.hospital.know;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.knowledge.DocKnowDetailTask;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.dockonw.DocknowVoicePlayActivity;
import com.app.ui.adapter.docknow.DocknowVoiceListAdapter;
import com.app.ui.tag.doc.DocTag;
import com.app.ui.view.refresh.RefreshMoreList;
import com.app.ui.view.refresh.RefreshRecyclerView;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.ListUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gj.eye.patient.R;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 医生音频
 */
public class knowsDocActivity extends NormalActionBar {

    @BindView(R.id.recyclerview)
    RefreshRecyclerView recyclerview;
    private DocknowVoiceListAdapter mDocknowVoiceListAdapter;

    private DocKnowDetailTask docKnowManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_doc_audio, true);
        setBarColor();
        setBarBack();
        ButterKnife.bind(this);
        String docId = getStringExtra("arg0");
        setBarTvText(1, "名医知道");

        init();

        // The listener set in init reads docKnowManager only when loading fires, so creating the
        // task after init is enough.
        docKnowManager = new DocKnowDetailTask(this);
        docKnowManager.setDocId(docId);
        doRequest();

        EventBus.getDefault().register(this);
    }

    private void init() {
        recyclerview.setLayoutManager(1);
        mDocknowVoiceListAdapter = new DocknowVoiceListAdapter();
        recyclerview.setAdapter(mDocknowVoiceListAdapter);
        recyclerview.setOnLoadingAndMoreListener(mDocknowVoiceListAdapter, new RefreshRecyclerView.RefreshRecyclerListener() {
            @Override
            public void onLoading(boolean isRefresh) {
                if (isRefresh) {
                    docKnowManager.resetPage();
                }
                doRequest();
            }
        });

        mDocknowVoiceListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The clicked item is passed as a Serializable extra, which requires the adapter's
                // items to be Serializable.
                ActivityNavigator.startActivity(DocknowVoicePlayActivity.class, (Serializable) mDocknowVoiceListAdapter.getData().get(i));
            }
        });
    }

    @Override
    protected void doRequest() {
        docKnowManager.request();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onBack(int id, Object obj, String state, String msg) {
        switch (id) {
            case DocKnowDetailTask.CODE_DETAIL:
                List dynamics = (List) obj;
                // loadingSucceed is told whether the page is empty; for example, a null or
                // zero-size result reports an empty page.
                loadingSucceed(ListUtils.isListEmpty(dynamics));
                if (docKnowManager.isFirstPage()) {
                    mDocknowVoiceListAdapter.setNewData(dynamics);
                } else {
                    mDocknowVoiceListAdapter.addData(dynamics);
                }
                // Load-more is turned on only while the task reports a next page.
                mDocknowVoiceListAdapter.setEnableLoadMore(docKnowManager.hasNextPage());
                break;
            // Only CODE_DETAIL_ERR marks failure; any other code just ends the loading state
            // below.
            case DocKnowDetailTask.CODE_DETAIL_ERR:
                loadingFailed();
                break;
        }
        recyclerview.loadComplete();
        super.onBack(id, obj, state, msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNumBack(DocTag numTag) {
        switch (numTag.type) {
            case 0:// 喜欢
                mDocknowVoiceListAdapter.setLikes(numTag.title, numTag.position);
                break;
            case 1:// 阅读量
                mDocknowVoiceListAdapter.setReads(numTag.title, numTag.count);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 列表刷新与加载监听
     */
    class KnowsDocLoadListener implements RefreshMoreList.LoadListener {

        /**
         * A refresh resets paging to the first page before requesting; a load-more request keeps
         * the task's current page.
         */
        @Override
        public void onLoading(boolean isRefresh) {
            if (isRefresh) {
                docKnowManager.resetPage();
            }
            doRequest();
        }

    }
}
