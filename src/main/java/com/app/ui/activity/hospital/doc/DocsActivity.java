/*
 * Lists the doctors the user follows, from a FocusDocList request, and opens DocCardActivity on
 * tap. The activity registers on the default EventBus in onCreate and unregisters in onDestroy.
 * NameTag events addressed to it make the adapter remove (type 1) or add (type 2) a pending id,
 * and each onResume calls adapter.commitRemovals. Load-more is turned off, so the list's loading
 * callback only resends the one request.
 */
package com.app.ui.activity.hospital.doc;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.app.net.doc.FocusDocList;
import com.app.net.res.doc.SysDocVo;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.hospital.doc.DocAttentionAdapter;
import com.app.ui.tag.NameTag;
import com.app.ui.view.refresh.RefreshMoreList;
import com.app.utiles.other.ActivityNavigator;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DocsActivity extends NormalActionBar implements AdapterView.OnItemClickListener {

    private DocAttentionAdapter adapter;
    private TextView empty_tv;
    private RefreshMoreList lv;
    private FocusDocList docListManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_list, true);
        setBarTvText(1, "");
        setBarBack();
        setBarColor();
        lv = (RefreshMoreList) findViewById(R.id.lv);
        empty_tv = (TextView) findViewById(R.id.empty_tv);
        lv.setOnLoadingListener(new DocsLoadListener());
        adapter = new DocAttentionAdapter();
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        // Paging is disabled here and never turned back on in this activity.
        lv.setLoadMore(false);
        docListManager = new FocusDocList(this);
        // Registration happens before the first request and is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        doRequest();
    }

    @Override
    public void doRequest() {
        docListManager.request();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate.
        adapter.commitRemovals();
    }

    /**
     * 条目点击时触发
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // DocCardActivity receives the id of the item's nested userDocVO, not of the SysDocVo
        // itself.
        ActivityNavigator.startActivity(DocCardActivity.class, ((SysDocVo) adapter.getItem(position)).userDocVO.id);
    }


    class DocsLoadListener implements RefreshMoreList.LoadListener {

        @Override
        public void onLoading(boolean isQue) {
            // isQue is ignored; every load simply resends the request.
            doRequest();
        }

    }


    @SuppressWarnings("unchecked")
    @Override
    public void onBack(int backCode, Object obj, String resultNote, String resultSource) {
        switch (backCode) {
            case FocusDocList.REQUEST_CODE:
                List<SysDocVo> list = (List<SysDocVo>) obj;
                // A null result is treated as an empty list, so the adapter is cleared and the
                // empty view is shown.
                if (list == null) {
                    list = new ArrayList<>();
                }
                adapter.setData(list);
                if (list.size() == 0) {
                    empty_tv.setText("");
                    empty_tv.setVisibility(View.VISIBLE);
                } else {
                    empty_tv.setVisibility(View.GONE);
                }
                loadingSucceed();
                break;
            default:
                loadingFailed();
                break;
        }

        // Runs for every backCode, so the refresh state always ends.
        lv.OnRenovationComplete();
        super.onBack(backCode, obj, resultNote, resultSource);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(NameTag nt) {
        // toCompareTag decides whether the event is meant for this activity; other events are
        // dropped.
        if (!nt.toCompareTag(this)) {
            return;
        }
        switch (nt.type) {
            // Type 1 removes the tag's name from the pending ids and type 2 adds it; any other
            // type is ignored.
            case 1:
                adapter.removePendingId(nt.name);
                break;
            case 2:
                adapter.addPendingId(nt.name);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, balancing the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
