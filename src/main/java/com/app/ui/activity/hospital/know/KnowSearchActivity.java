/*
 * Searches audio and doctors as the user types. Each non-empty text change sets the keyword and
 * requests. onBack then replaces the list on the first page or appends to it on later ones, and
 * the list's loading listener requests again. Empty text clears the list and hides the empty hint
 * without a request. The adapter's audio callback is added to the shared AudioPlayer, and DocTag
 * events from EventBus update like and read counts; onDestroy unregisters the events and clears
 * the player.
 */
package com.app.ui.activity.hospital.know;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.knowledge.KnowSearchTask;
import com.app.net.res.eye.doc.DocKnowRes;
import com.app.ui.activity.action.SearchActionBar;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.adapter.eye.minedoc.KnowsAdapter;
import com.app.ui.tag.doc.DocTag;
import com.app.ui.view.refresh.RefreshMoreList;
import com.app.utiles.audio.AudioPlayer;
import com.app.utiles.other.ActivityNavigator;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KnowSearchActivity extends SearchActionBar implements AdapterView.OnItemClickListener {

    @BindView(R.id.lv)
    RefreshMoreList lv;
    @BindView(R.id.doc_search_empty_tv)
    TextView docSearchEmptyTv;

    private KnowSearchTask searchDocListManager;
    private KnowsAdapter knowsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_doc_search);
        ButterKnife.bind(this);
        setHint("搜索音频、医生");

        knowsAdapter = new KnowsAdapter();
        lv.setAdapter(knowsAdapter);
        lv.setOnLoadingListener(new KnowSearchLoadListener());
        lv.setOnItemClickListener(this);

        searchDocListManager = new KnowSearchTask(this);
        setCompileListener(new BaseActivity.TextWatcherForwarder());
        docSearchEmptyTv.setVisibility(View.GONE);
        AudioPlayer.getInstance().addListener(knowsAdapter.getAudioCallback());
        // After 300 ms, message 1 runs SearchDelayHandler, which passes the search field to
        // setInputMethod(true, …); the handler does not check the message code.
        new SearchDelayHandler().sendEmptyMessageDelayed(1, 300);
        EventBus.getDefault().register(this);
    }

    class SearchDelayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setInputMethod(true, getEditText());
        }
    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        String code = s.toString();
        // Clearing the text resets the list locally, so a response to an earlier keystroke can
        // still arrive afterwards and fill it.
        if (TextUtils.isEmpty(code)) {
            docSearchEmptyTv.setVisibility(View.GONE);
            knowsAdapter.setData(new ArrayList<DocKnowRes>());
            return;
        }
        searchDocListManager.setKeyWord(code);
        searchDocListManager.request();
    }

    @Override
    protected void doRequest() {
        searchDocListManager.request();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks at or past the adapter's item count are ignored, so only data rows open details.
        if (position >= knowsAdapter.getCount())
            return;
        // Playback is stopped before opening the details screen for the clicked item's knowledge
        // id.
        AudioPlayer.getInstance().stopPlayback();
        DocKnowRes bean = (DocKnowRes) parent.getItemAtPosition(position);
        ActivityNavigator.startActivity(KnowDetailsActivity.class, bean.snsKnowledge.id);
    }

    @Override
    public void onBack(int id, Object obj, String state, String msg) {
        switch (id) {
            case KnowSearchTask.CODE_SEARCH:
                List<DocKnowRes> dynamics = (List<DocKnowRes>) obj;
                // A null or empty first page shows the empty hint and clears the list. A null or
                // empty later page keeps the list and turns load-more off.
                if (dynamics == null || dynamics.size() == 0) {
                    if (searchDocListManager.isFirstPage()) {
                        docSearchEmptyTv.setText("暂未搜索到相关结果");
                        docSearchEmptyTv.setVisibility(View.VISIBLE);
                        knowsAdapter.setData(new ArrayList<DocKnowRes>());
                    }
                    lv.setLoadMore(false);
                } else {
                    if (searchDocListManager.isFirstPage()) {
                        knowsAdapter.setData(dynamics);
                    } else {
                        knowsAdapter.addAll(dynamics);
                    }
                    docSearchEmptyTv.setVisibility(View.GONE);
                    // Load-more stays enabled only while the task reports another page.
                    lv.setLoadMore(searchDocListManager.hasNextPage());
                }
                break;
            default:
                break;
        }
        // The list's refresh state is ended for every response code, including ones not handled
        // above; the base handler gets an empty state and message.
        lv.OnRenovationComplete();
        super.onBack(id, obj, "", "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DocTag numTag) {
        // Only events tagged with this class's name are applied; others are dropped.
        if (!numTag.toCompareTag(this.getClass().getName()))
            return;
        switch (numTag.type) {
            case 0:// 喜欢
                knowsAdapter.markLiked(numTag.title, numTag.position);
                break;
            case 1:// 阅读量
                knowsAdapter.updateReadNum(numTag.title, numTag.count);
                break;
            // Type -1 is handled the same way as type 1, updating the read count.
            case -1:
                knowsAdapter.updateReadNum(numTag.title, numTag.count);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AudioPlayer.getInstance().clear();
    }

    /**
     * The isMore flag is ignored; every load simply repeats the request with the task's current
     * keyword and paging.
     */
    class KnowSearchLoadListener implements RefreshMoreList.LoadListener {

        @Override
        public void onLoading(boolean isMore) {
            doRequest();
        }

    }
}
