/*
 * Puts a RecyclerView that it creates inside a SwipeRefreshLayout and forwards layout manager,
 * adapter and divider calls to it. A swipe down reaches onRefresh, which reports onLoading(true).
 * With setOnLoadingAndMoreListener, the BaseQuickAdapter's load-more request reports
 * onLoading(false). loadComplete ends both kinds: it stops the spinner and, when the installed
 * adapter is a BaseQuickAdapter, ends its load-more state. Both paths share one listener field, so
 * the two setters replace each other's pull listener.
 */
package com.app.ui.view.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 下拉刷新的 RecyclerView；加载更多交给 BaseQuickAdapter。onLoading(true) is a pull, onLoading(false)
 * the next page.
 */
public class RefreshRecyclerView extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView recyclerView;
    private RefreshRecyclerListener listener;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        // The only child, filling the layout, so the swipe gesture applies to this list.
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnRefreshListener(this);
    }

    /** 1 is vertical (OrientationHelper.VERTICAL), 0 horizontal */
    public void setLayoutManager(int orientation) {
        // The orientation goes straight to LinearLayoutManager, not reversed.
        setLayoutManager(new LinearLayoutManager(getContext(), orientation, false));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /** 条目间加分隔线 */
    public void addUnderline() {
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    }

    /** 只下拉刷新 */
    public void setOnLoadingListener(RefreshRecyclerListener listener) {
        // With only this setter, nothing in this class ever reports onLoading(false).
        this.listener = listener;
    }

    /** 下拉刷新，滑到底由 adapter 加载下一页 */
    public void setOnLoadingAndMoreListener(BaseQuickAdapter adapter, final RefreshRecyclerListener listener) {
        this.listener = listener;
        // loadComplete ends load-more only on the adapter the RecyclerView holds, so this should
        // be the same adapter given to setAdapter.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Calls the listener passed to this method, not the field, so a later
                // setOnLoadingListener does not redirect next-page requests.
                listener.onLoading(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        if (listener != null) {
            // With no listener, the refresh spinner stays on until loadComplete is called.
            listener.onLoading(true);
        }
    }

    /** 加载完成 */
    public void loadComplete() {
        // Called after either kind of load; it is harmless when only one of them was running.
        setRefreshing(false);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter) adapter).loadMoreComplete();
        }
    }

    public interface RefreshRecyclerListener {
        void onLoading(boolean isRefresh);
    }
}
