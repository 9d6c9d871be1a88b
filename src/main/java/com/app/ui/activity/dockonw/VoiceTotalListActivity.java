/*
 * Shows a paged list of albums loaded by VoiceAlbumListTask. onCreate starts the first request.
 * Each code-300 reply either replaces the list when the task is on its first page or appends to
 * it, and the task's hasNextPage decides whether loading more stays on. A pull with isFly set
 * resets the task's page before requesting again. Tapping a row opens DocknowVoiceTotalActivity
 * with that row's id.
 */
package com.app.ui.activity.dockonw;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.app.net.voice.VoiceAlbumListTask;
import com.app.net.res.docknow.DocknowVoiceRes;
import com.app.ui.activity.action.VoiceActionBar;
import com.app.ui.adapter.docknow.DocknowVoiceTotalAdapter;
import com.app.ui.view.refresh.RefreshRecyclerView;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.ListUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gj.eye.patient.R;

import java.util.List;

/**
 * 文件描述：知识合集列表
 */

public class VoiceTotalListActivity extends VoiceActionBar implements RefreshRecyclerView.RefreshRecyclerListener {
    @BindView(R.id.recyclerview)
    RefreshRecyclerView mRecyclerview;
    private DocknowVoiceTotalAdapter adapter;
    private VoiceAlbumListTask manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dockonw_voice_total_list, true);
        setBarTvText("");

        // The adapter must exist before the task's first reply, so init runs first, then the task
        // is created, then the request starts.
        init();
        manager = new VoiceAlbumListTask(this);

        doRequest();

    }

    @Override
    protected int getBgIcon() {
        return R.mipmap.voice_head_left;
    }

    @Override
    protected void doRequest() {
        super.doRequest();
        manager.request();
    }

    @Override
    public void onBack(int serviceCode, Object object, String msg, String stateCode) {
        super.onBack(serviceCode, object, msg, stateCode);
        switch (serviceCode) {
            case 300:
                // The cast relies on code 300 carrying a list of DocknowVoiceRes.
                List<DocknowVoiceRes> list = (List<DocknowVoiceRes>) object;
                // An empty or null list is still a success; the flag tells the base class the
                // result is empty.
                loadingSucceed(ListUtils.isListEmpty(list));
                // On the first page (after a reset) the list replaces the current data; on any
                // later page it is appended.
                if (manager.isFirstPage()) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
                // When the task reports no next page, loading more turns off.
                adapter.setEnableLoadMore(manager.hasNextPage());
                break;
            default:
                loadingFailed();
                break;
        }
        // Called on both paths so the refresh or load-more indicator finishes.
        mRecyclerview.loadComplete();
    }

    private void init() {
        mRecyclerview.setLayoutManager(1);
        adapter = new DocknowVoiceTotalAdapter();
        mRecyclerview.setAdapter(adapter);
        // Ties the list's pull and load-more gestures to the adapter and to this activity's
        // onLoading.
        mRecyclerview.setOnLoadingAndMoreListener(adapter, this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer adapter field is named explicitly because the click parameter has the
                // same name.
                ActivityNavigator.startActivity(DocknowVoiceTotalActivity.class, VoiceTotalListActivity.this.adapter.getItem(position).id);
            }
        });

        initEvent();
    }

    private void initEvent() {
    }

    @Override
    public void onLoading(boolean isFly) {
        // A pull refresh (isFly true) goes back to the first page, so the next reply replaces the
        // list; otherwise the next page is requested.
        if (isFly)
            manager.resetPage();
        doRequest();
    }
}
