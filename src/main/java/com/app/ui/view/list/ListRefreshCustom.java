package com.app.ui.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * 带下拉头的列表：setHeadType 1 是下拉刷新头，2 是聊天的历史消息头。
 * Pulling the first row down moves the header; releasing past its height calls onLoading(true).
 */
public class ListRefreshCustom extends ListView {
    /**
     * Finger travel is divided by 1.8 before reaching the header, so a 90px drag moves it 50px.
     */
    private static final float OFFSET_RADIO = 1.8f;
    private BaseRefreshLayout header;
    protected ListRefreshListener listener;
    /** true when nothing is left to load from the top */
    private boolean isLoadEnd;
    private float lastY = -1;
    /** how far the header is pulled out */
    private float pullY;

    public ListRefreshCustom(Context context) {
        super(context);
    }

    public ListRefreshCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListRefreshCustom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 1 下拉刷新，2 加载历史消息
     */
    public void setHeadType(int type) {
        header = type == 2 ? new ListRefreshChatHeader(getContext()) : new ListRefreshHeader(getContext());
        addHeaderView(header, null, false);
    }

    /**
     * The pull header takes no place: item clicks count from the rows (and headers) the caller added.
     */
    @Override
    public boolean performItemClick(View view, int position, long id) {
        return super.performItemClick(view, header == null ? position : position - 1, id);
    }

    public void setOnLoadingListener(ListRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * true when everything is loaded: pulling the header then loads nothing.
     */
    public void setRefreshEnabled(boolean isLoadEnd) {
        this.isLoadEnd = isLoadEnd;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (header == null || isLoadEnd) {
            return super.onTouchEvent(ev);
        }
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // Only while the first row shows, and only once pulling down has begun.
                if (getFirstVisiblePosition() == 0 && (pullY > 0 || deltaY > 0)) {
                    pullY = Math.max(0, pullY + deltaY / OFFSET_RADIO);
                    header.getRenovationListener().onTouchEvent(pullY);
                    setSelection(0);
                }
                break;
            default:
                lastY = -1;
                if (pullY > 0) {
                    pullY = 0;
                    boolean isLoad = header.getRenovationListener().onTouchEventStop();
                    if (isLoad && listener != null) {
                        listener.onLoading(true);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** 刷新完成，收起下拉头 */
    public void onRefreshComplete() {
        if (header != null) {
            header.getRenovationListener().setRefreshComplete();
        }
    }

    public void finishRefresh() {
        onRefreshComplete();
    }

    public void stopLoading() {
        onRefreshComplete();
    }

    /** 滚动到第 index 条 */
    public void scrollTo(final int index, final boolean isAnimation) {
        post(new Runnable() {
            @Override
            public void run() {
                if (isAnimation) {
                    smoothScrollToPosition(index);
                } else {
                    setSelection(index);
                }
            }
        });
    }

    /** 加载了 size 条历史之后停在原来的位置 */
    public void setLoadState(int size, boolean isAnimation) {
        scrollTo(size, isAnimation);
    }

    public void setLoadMoreState(int size, boolean isAnimation) {
        scrollTo(size, isAnimation);
    }

    public interface ListRefreshListener {
        /**
         * @param isTop true when the header was pulled
         */
        void onLoading(boolean isTop);
    }

    public interface OnLoadingListener extends ListRefreshListener {
    }

    /** 下拉头 */
    public interface OnRefreshListener {
        /** 下拉距离变化 */
        void onTouchEvent(float y);

        /** 松开：返回 true 开始加载 */
        boolean onTouchEventStop();

        /** 加载完成 */
        void setRefreshComplete();
    }
}
