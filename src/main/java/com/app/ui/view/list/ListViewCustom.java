/*
 * ListView with a pull-down chat header: the constructor adds a ListViewHeaderChat and talks to it
 * only through its HeadViewListener. While the list is at its first row, onTouchEvent feeds damped
 * drag distances to the header. On release it asks whether a load should start, reports that to
 * the OnLoadingListener and lets the header start a Scroller rollback. computeScroll then copies
 * the scroller's position into the header's visible height on each frame until it finishes.
 */
package com.app.ui.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListView;
import android.widget.Scroller;

/**
 * <p>Title:自定义listView </p>
 */
public class ListViewCustom extends ListView {
    private HeadViewListener headViewListener;
    private OnLoadingListener listener;

    private Scroller scroller;

    /**
     * Last raw Y of the gesture; -1 means no gesture is being tracked.
     */
    private float lastY = -1; // save event y
    /**
     * Drag divisor: a finger move of 90 px grows the header by 50 px.
     */
    private static final float OFFSET_RADIO = 1.8f;
    private int scrollType;
    private static final int SCROLL_BACK_HEADER = 0;
    private static final int SCROLL_DURATION = 400;


    public ListViewCustom(Context context) {
        super(context);
        initWithContext(context);
    }

    public ListViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public ListViewCustom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        ListViewHeaderChat headerView = new ListViewHeaderChat(context);
        headViewListener = headerView.getListener();
        addHeaderView(headerView);
    }

    public void postMove(final int index, final boolean isAnimation){
        // Posting runs the move after the work already queued on the view, so a call made right
        // after changing the data acts on the updated list.
        post(
          new Runnable() {
              @Override
              public void run() {
                  if(isAnimation){
                      smoothScrollToPosition(index);
                  }else{
                      setSelection(index);
                  }
              }
          }
        );
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The first event after a reset seeds lastY, so a move arriving without a down gets a
        // delta of 0.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (getFirstVisiblePosition() == 0 && headViewListener != null) {
                    headViewListener.setUpdateHeight(deltaY / OFFSET_RADIO);
                    // Keeps the list pinned at row 0 while the header is being stretched.
                    setSelection(0);
                }
                break;
            // Any other action, including UP and CANCEL, ends the gesture: the header decides
            // whether to start a load, and then it rolls back.
            default:
                lastY = -1; // reset
                if (getFirstVisiblePosition() == 0 && headViewListener != null) {
                    boolean isRefresh = headViewListener.onRefreshProceed();
                    if(isRefresh && listener != null){
                        listener.onLoading(true);
                    }
                    resetHeaderHeight();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            if (scrollType == SCROLL_BACK_HEADER && headViewListener != null) {
                headViewListener.setVisiableHeight(scroller.getCurrY());
            }
            // Keeps computeScroll running each frame until computeScrollOffset returns false.
            postInvalidate();
        }
        super.computeScroll();
    }

    private void resetHeaderHeight() {
        boolean isBack = false;
        if (headViewListener != null)
            isBack = headViewListener.onResetHeight(scroller,SCROLL_DURATION);
        if (isBack) {
            scrollType = SCROLL_BACK_HEADER;
            invalidate();
        }
    }

    public void setRefreshEnable(boolean isRefresh){
        // Forwards only when an OnLoadingListener has been set.
        if(listener != null)
            headViewListener.setRefreshEnable(isRefresh);
    }

    public void onRefreshComplete() {
        // Clears the header's refresh flag only when an OnLoadingListener is set; the header is
        // rolled back in either case.
        if(listener != null)
            headViewListener.setRefreshProceed(false);
        resetHeaderHeight();
    }

    public void setOnLoadingListener(OnLoadingListener listener) {
        this.listener = listener;
    }

    /***
     * 下拉刷新自定义接口
     * */
    public interface HeadViewListener{

        /**
         * 下拉布局中的当前高度
         * */
        void setUpdateHeight(float height);

        /**
         * 下拉中执行scroller同步
         * */
        void setVisiableHeight(int scrollerHeight);

        /**
         * 执行当前动作
         * @return：true表示消耗事件
         * */
        boolean onRefreshProceed();


        /**
         * 回弹到固定不刷新的位置
         * */
        boolean onResetHeight(Scroller mScroller, int SCROLL_DURATION);

        /**
         * 设置下拉刷新是否执行的标记
         * */
        void setRefreshProceed(boolean bool);

        /**
         * 检查是否允许刷新
         * */
        void setRefreshEnable(boolean flag);
    }

    /***
     * 下操作监听回调
     * */
    public interface OnLoadingListener{

        /**
         * 加载获取更多消息
         * @param isLoading：true表示可以加载
         * */
        void onLoading(boolean isLoading);
    }
}
