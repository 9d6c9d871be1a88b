/*
 * Lists the audio items the user has paid for, page by page, through VoiceHasPaidPageTask.
 * RefreshRecyclerView sends pull-to-refresh and load-more to onLoading, and results come back
 * through onBack with id 300. Tapping a row opens DocknowVoicePlayActivity with that row's item.
 * The pager is on the EventBus from view creation until onDestroy for like and read updates, and
 * getPlayerListener gives callers a player listener that redraws the rows when playback becomes
 * ready or finishes.
 */
package com.app.ui.pager.voice;

import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;

import com.app.net.voice.VoiceHasPaidPageTask;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.dockonw.DocknowVoicePlayActivity;
import com.app.ui.adapter.docknow.DocknowVoiceListAdapter;
import com.app.ui.tag.doc.DocTag;
import com.app.ui.pager.BasePager2;
import com.app.ui.view.refresh.RefreshRecyclerView;
import com.app.utiles.audio.AudioPlayer;
import com.app.utiles.other.ActivityNavigator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gj.eye.patient.R;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音频已购分页
 */
public class VoicePager extends BasePager2 implements RefreshRecyclerView.RefreshRecyclerListener {
    private RefreshRecyclerView listView;
    private DocknowVoiceListAdapter adapter;
    private VoiceHasPaidPageTask request;

    public VoicePager(BaseActivity activity) {
        super(activity, true);
    }
    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.pager_voice_single, null);
        initViews(view);
        // 注册事件总线
        EventBus.getDefault().register(this);
        // The task is created after initViews and before onRetry, because onRetry sends it at
        // once.
        request = new VoiceHasPaidPageTask(this);
        onRetry();
        return view;
    }
    @Override
    public void onRetry() {
        // The base retry handling runs before the request is sent.
        super.onRetry();
        request.request();
    }

    private void initViews(View view) {
        listView = (RefreshRecyclerView) view.findViewById(R.id.recyclerview);
        listView.setLayoutManager(new LinearLayoutManager(activity, OrientationHelper.VERTICAL, false));
        adapter = new DocknowVoiceListAdapter();
        listView.setAdapter(adapter);
        // The listener receives both refresh and load-more events, which arrive in onLoading with
        // a flag telling which one it is.
        listView.setOnLoadingAndMoreListener(adapter,this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row item is cast to Serializable to pass it to the player screen, so adapter
                // items must be Serializable or the click throws ClassCastException.
                ActivityNavigator.startActivity(DocknowVoicePlayActivity.class,(Serializable)VoicePager.this.adapter.getData().get(position));
            }
        });
    }

    @Override
    public void onBack(int id, Object data, String defaultMessage, String url) {
        // The base callback runs first, before this pager updates its own list.
        super.onBack(id, data, defaultMessage, url);
        switch (id) {
            case 300:
                List docknowPaidVoiceRes = (List) data;
                // A null or empty result on any page, first or later, calls showNoData; a
                // non-empty one hides the loading layout.
                if (docknowPaidVoiceRes == null || docknowPaidVoiceRes.size() == 0) {
                    showNoData(true);
                } else {
                    hideLoadingLayout();
                }
                if (request.isFirstPage()) {
                    adapter.setNewData(docknowPaidVoiceRes);
                } else {
                    adapter.addData(docknowPaidVoiceRes);
                }
                // Load-more stays enabled only while the task reports another page, so the list
                // stops asking after the last page.
                adapter.setEnableLoadMore(request.hasNextPage());
                break;
            default:
                stopLoading();
                break;
        }
        // Completion is signalled for every callback id, so the refresh spinner stops after
        // failures too.
        listView.loadComplete();
    }
    @Override
    public void onLoading(boolean isFirstPage) {
        if (isFirstPage) {
            // Resetting makes the next result count as the first page, so onBack replaces the rows
            // instead of appending.
            request.resetPage();
        }
        onRetry();
    }
    
    
    /*
     * 刷新点赞和阅读量的界面
     * 
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNumBack(DocTag tag) {
        // Type 0 updates a like by title and position, type 1 a read count; every posted DocTag is
        // applied with no class filter.
        switch (tag.type) {
            case 0:
                adapter.setLikes(tag.title, tag.position);
                break;
            case 1:
                adapter.setReads(tag.title, tag.count);
                break;
            default:
                break;
        }
    }
    /**
     * 首页转来的播放回调：开始、结束播放时刷新列表
     */
    public AudioPlayer.PlayerListener getPlayerListener() {
        return new AudioPlayer.PlayerListener() {
            @Override
            public void onCompletion2(MediaPlayer mediaPlayer) {
                // The rows are redrawn when a track finishes, and again in onReady; stop, error
                // and progress events leave the list alone.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onStopped(String playUrl, String playLocalPath) {
            }

            @Override
            public void onReady(MediaPlayer mediaPlayer) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPlayError(MediaPlayer mediaPlayer, int what, int extra) {
            }

            @Override
            public void onProgress(int percent, int totalSec) {
            }
        };
    }

    @Override
    public void onDestroy() {
    	// The EventBus subscription is removed before the base cleanup runs.
    	EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
