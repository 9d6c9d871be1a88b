/*
 * Shows a pull-to-refresh list of DocPlusRes records. DocPlusApplyList fetches the list and
 * reports through onBack, which fills MePlusAdapter and stops the refresh spinner, while a tap on
 * a row opens PlusDetailActivity1 for that record. DocNameTag events addressed to this class
 * either update one row or trigger a reload, so the EventBus registration made in onCreate is
 * undone in onDestroy.
 */
package com.app.ui.activity.hospital.plus;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.doc.DocPlusApplyList;
import com.app.net.res.eye.doc.DocPlusRes;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.eye.plus.MePlusAdapter;
import com.app.ui.tag.doc.DocNameTag;
import com.app.utiles.other.ActivityNavigator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gj.eye.patient.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MinePlusActivity extends NormalActionBar implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    private DocPlusApplyList docPlusApplyListManager;
    private MePlusAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_plus, true);
        ButterKnife.bind(this);
        setBarBack();
        setBarTvText(1, "");
        setBarColor();

        initview();
        // The manager is built after initview and before doRequest, because doRequest calls it
        // directly and would hit a null reference otherwise.
        docPlusApplyListManager = new DocPlusApplyList(this);
        doRequest();

        // Registration comes last, after the adapter exists, because the DocNameTag handler uses
        // the adapter.
        EventBus.getDefault().register(this);
    }

    private void initview() {
        refreshLayout.setColorSchemeColors(0xFF65D6FF);
        refreshLayout.setOnRefreshListener(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MePlusAdapter();
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void doRequest() {
        // Called from onCreate and from pull-to-refresh; the result arrives asynchronously in
        // onBack.
        docPlusApplyListManager.request();
    }

    @Override
    public void onRefresh() {
        doRequest();
    }

    @Override
    public void onBack(int Tag, Object object, String msg, String extra) {
        // Tag 300 carries the list, cast to List<DocPlusRes>; every other tag is treated as a
        // failure. loadingSucceed is told whether the adapter ended up empty.
        switch (Tag) {
            case 300:
                List<DocPlusRes> list = (List<DocPlusRes>) object;
                adapter.setNewData(list);
                loadingSucceed(adapter.getItemCount() == 0);
                break;
            default:
                loadingFailed();
                break;
        }
        // The spinner is cleared on both paths, so it stops whether the request succeeded or
        // failed.
        refreshLayout.setRefreshing(false);
        super.onBack(Tag, object, msg, extra);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DocPlusRes res = this.adapter.getItem(position);
        // The third extra is the string "true" when patReadTime is empty and "false" otherwise, so
        // a record with no read time passes "true".
        ActivityNavigator.startActivity(PlusDetailActivity1.class, "", res.id, String.valueOf(TextUtils.isEmpty(res.patReadTime)));
    }


    //======EVENT BUS ===========================================================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DocNameTag docNameTag) {
        // Events whose tag does not match this class name are ignored, so other screens posting
        // DocNameTag leave this list alone.
        if (!docNameTag.toCompareTag(getClass().getName())) {
            return;
        }
        // Type 1 updates one row in place by name, type 2 reloads the whole list, and other types
        // do nothing.
        switch (docNameTag.type) {

            case 1:
                adapter.setRead(docNameTag.name);
                break;
            case 2:
                doRequest();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
