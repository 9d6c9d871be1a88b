/*
 * Shows the user's add-on appointment applications in a pull-to-refresh list. Each load refetches
 * the whole list through DocPlusApplyListManager, and OnBack replaces the adapter data. Tapping a
 * row opens its detail screen with an unread flag. Tagged PlusEvents either reload the list or
 * mark one application as read. EventBus is registered in onCreate and unregistered in onDestroy.
 */
package com.app.ui.activity.eye.plus;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.doc.DocPlusApplyListManager;
import com.app.net.res.eye.doc.DocPlusRes;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.eye.plus.PlusListAdapter;
import com.app.ui.event.eye.PlusEvent;
import com.app.utiles.other.ActivityNavigator;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MinePlusActivity extends NormalActionBar implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    private PlusListAdapter adapter;
    /**
     * Created in onCreate before the first doRequest; doRequest assumes it is non-null.
     */
    private DocPlusApplyListManager docPlusApplyListManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_plus, true);
        ButterKnife.bind(this);
        setBarBack();
        setBarTvText(1, "我的加号");
        setBarColor();

        initview();

        docPlusApplyListManager = new DocPlusApplyListManager(this);
        // The first load takes the same path as a pull-to-refresh.
        doRequest();

        // 注册事件分发
        EventBus.getDefault().register(this);
    }

    @Override
    protected void doRequest() {
        docPlusApplyListManager.doRequest();
    }

    private void initview() {
        // 设置ProgressBar的颜色
        refreshLayout.setColorSchemeColors(-10103041);
        // 设置下拉刷新监听
        refreshLayout.setOnRefreshListener(this);

        rv.setLayoutManager(new LinearLayoutManager(this));

        // 新建并绑定Adapter
        adapter = new PlusListAdapter(R.layout.plus_item);
        rv.setAdapter(adapter);

        // 绑定监听器
        adapter.setOnRecyclerViewItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Refresh refetches the full list; there is no paging.
        doRequest();
    }

    @Override
    public void OnBack(int what, Object obj, String msg, String other) {
        switch (what) {
            case 300: // 加号申请列表
                List<DocPlusRes> list = (List<DocPlusRes>) obj;
                // setNewData replaces the rows rather than appending, so a reload never duplicates
                // items.
                adapter.setNewData(list);
                // loadingSucceed receives true only when the replaced list has zero items.
                if (adapter.getItemCount() == 0) {
                    loadingSucceed(true);
                } else {
                    loadingSucceed(false);
                }
                break;
            default:
                // Any code other than 300 is treated as a failed load.
                loadingFailed();
                break;
        }

        // The spinner is stopped after every response, success or failure.
        refreshLayout.setRefreshing(false);
        super.OnBack(what, obj, msg, other);
    }

    @Override
    public void onItemClick(View view, int i) {
        DocPlusRes res = adapter.getItem(i);
        // Unread when patReadTime is null or empty; the flag is passed on as the string "true" or
        // "false".
        boolean unread = TextUtils.isEmpty(res.patReadTime);
        ActivityNavigator.startActivity(PlusDetailActivity1.class, "2", res.id, String.valueOf(unread));
    }

    // 接收处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PlusEvent event) {
        if (event.toCompareTag(getClass().getName())) {
            // Type 1 reloads the list; type 2 and any other type mark the application with
            // event.id as read in place.
            switch (event.type) {
                case 1: // 刷新列表
                    doRequest();
                    break;
                case 2: // 标记已读
                default:
                    adapter.setRead(event.id);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销
        EventBus.getDefault().unregister(this);
    }

}
