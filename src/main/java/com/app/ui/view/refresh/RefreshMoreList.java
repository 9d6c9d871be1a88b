/*
 * Adds a "loading" footer row to a pull-to-refresh list and asks the listener for the next page
 * once that footer scrolls into view. setLoadMore turns paging on and shows the footer. onScroll
 * sets isLoadingMore before calling onLoading(false), so later scroll callbacks don't request the
 * same page again. OnRenovationComplete clears that flag and ends the pull refresh, so it must be
 * called after every load or no further page is ever requested.
 */
package com.app.ui.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.TextView;

import com.app.ui.view.list.ListRefreshCustom;

/**
 * 下拉刷新、滑到底加载更多的列表。onLoading(true) is a pull from the top, onLoading(false) the
 * next page; OnRenovationComplete ends either.
 */
public class RefreshMoreList extends ListRefreshCustom implements AbsListView.OnScrollListener {
    private TextView footerTv;
    /** 是否还有下一页 */
    private boolean isLoadMore;
    /**
     * True from the moment a page is requested until OnRenovationComplete; while set, scrolling
     * requests nothing.
     */
    private boolean isLoadingMore;

    public RefreshMoreList(Context context) {
        super(context);
        init(context);
    }

    public RefreshMoreList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        footerTv = new TextView(context);
        footerTv.setGravity(Gravity.CENTER);
        footerTv.setPadding(0, 30, 0, 30);
        footerTv.setTextColor(0xff999999);
        footerTv.setText("正在加载...");
        footerTv.setVisibility(GONE);
        // Added in the constructor, so before any adapter is set; the false flag keeps the footer
        // row from being selectable.
        addFooterView(footerTv, null, false);
        setOnScrollListener(this);
    }

    /** 是否有下一页 */
    public void setLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        footerTv.setVisibility(isLoadMore ? VISIBLE : GONE);
    }

    /** 加载完成 */
    public void OnRenovationComplete() {
        isLoadingMore = false;
        onRefreshComplete();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The footer is the last row: once it shows, the next page is asked for.
        if (!isLoadMore || isLoadingMore || listener == null || getAdapter() == null) {
            return;
        }
        // The last row must be visible and the list must hold more than headers plus the footer.
        // With one header and no data, total is 2, which is not more than 2, so an empty list
        // never asks for a page. With one header, three data rows and the footer, total is 5 and
        // the request goes out.
        if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount > getHeaderViewsCount() + 1) {
            isLoadingMore = true;
            listener.onLoading(false);
        }
    }

    public interface LoadListener extends ListRefreshListener {
    }
}
