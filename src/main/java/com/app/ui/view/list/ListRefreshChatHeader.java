/*
 * Pull-down header for loading older chat messages, driven by BaseRefreshLayout callbacks. The
 * 60dp layout is hidden by a negative top padding: onTouchEvent turns drag distance into padding,
 * and onTouchEventStop decides on release whether a load starts and animates the header back.
 * setRefreshComplete waits 500 ms through the handler, then clears isRefresh and animates the
 * header shut. Visible height is always headerViewHeight plus the top padding, and paddingTop
 * holds the padding captured when each rollback starts.
 */
package com.app.ui.view.list;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.utiles.other.Logger;
import com.gj.eye.patient.R;

public class ListRefreshChatHeader extends BaseRefreshLayout
{

    /** 刷新状态：加载中*/
    private static final int HINT_REFRESH_WAITE = 1;
    /** 刷新状态：加载完成*/
    private static final int HINT_REFRESH_SUCCES = 2;
    /** 刷新状态：等待下拉*/
    private static final int HINT_REFRESH_READY = 3;
    /** 动画时长*/
    private static final int DEFAULT_TIME = 200;

    /** 布局文件*/
    private View container;

    /** 滚动的高度*/
    private int paddingTop;

    /** 控件的正常显示高度*/
    private int headerViewHeight;

    /** 刷新的高度*/
    private int refreshHeight;

    /** 自定义下拉刷新刷新框的布局*/
    private TextView chatMsgTv;
    private ProgressBar refreshProgressbar;


    public ListRefreshChatHeader(Context context)
    {
        super(context);
        initView(context);
    }

    public ListRefreshChatHeader(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context)
    {
        headerViewHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getContext().getResources().getDisplayMetrics());
        // The threshold equals the full header height, so a load only triggers when the header is
        // pulled fully open.
        refreshHeight = headerViewHeight;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, headerViewHeight);
        container = LayoutInflater.from(context).inflate(R.layout.item_refresh_list_header_chat, null);
        addView(container, lp);
        chatMsgTv = (TextView) findViewById(R.id.chat_msg_tv);
        refreshProgressbar = (ProgressBar) findViewById(R.id.chat_progressbar);
        chatMsgTv.setText("加载历史消息");
        // Starts fully hidden: a top padding of minus the header height pushes the content out of
        // view.
        setPadding(0, headerViewHeight * -1, 0, 0);
        postInvalidate();
    }

    /**
     * 获得控件当前高度
     */
    @Override
    public int getVisiableHeight()
    {
        final int top = getPaddingTop();
        int visiableHeight = headerViewHeight + top;
        return visiableHeight;
    }

    /**
     * 设置刷新状态信息
     */
    private void setRefresh(int state)
    {
        switch (state)
        {
            case HINT_REFRESH_WAITE:
                chatMsgTv.setText("加载中...");
                refreshProgressbar.setVisibility(View.VISIBLE);
                break;
            case HINT_REFRESH_SUCCES:
                chatMsgTv.setText("加载完成");
                refreshProgressbar.setVisibility(View.INVISIBLE);
                break;
            case HINT_REFRESH_READY:
                chatMsgTv.setText("下拉加载消息");
                refreshProgressbar.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 下拉距离变化
     * @param y
     */
    @Override
    public void onTouchEvent(float y)
    {

        // Clamps the drag to 0..headerViewHeight; with a 180 px header (60dp at density 3), y = 90
        // gives padding -90 and 90 px visible.
        if (y < 0) {
            y = 0;
        }
        if (y > headerViewHeight) {
            y = headerViewHeight;
        }
        float heightHide = headerViewHeight - y;
        Logger.log("下拉刷新","=========="+y);
        setPadding(0, (int) -heightHide, 0, 0);
        this.postInvalidate();
        if(!isRefresh)
        {
            int topHeight = getPaddingTop();
            int HeightShow = headerViewHeight + topHeight;
            // The hint flips to the release text only when the header is fully shown. These checks
            // are skipped while a load runs, so its text stays.
            if(HeightShow >= refreshHeight)
            {
                chatMsgTv.setText("松开加载消息");

            }
            if(HeightShow < refreshHeight)
            {
                chatMsgTv.setText("下拉加载消息");
            }
        }
    }

    /**
     * 松开完成
     */
    @Override
    public boolean onTouchEventStop()
    {
        int top = getPaddingTop();
        // h is the visible height. Once it reaches the threshold, it becomes the overshoot to roll
        // back, which here is 0 because the visible height cannot exceed refreshHeight, so
        // startAnimatorView returns without moving and the header stays open.
        int h = headerViewHeight - Math.abs(top);
        boolean flag = h >= refreshHeight;
        if(flag)
            h = h-refreshHeight;
        // A release during a running load never reports a new one, though h is still rolled back.
        if(isRefresh)
            flag = false;
        if(!isRefresh && flag){
            isRefresh = true;
            setRefresh(HINT_REFRESH_WAITE);
        }
        animator(h);
        // True only when this release started a new load.
        return flag;
    }


    @Override
    public void setRefreshComplete(){
        if(isRefresh){
            setRefresh(HINT_REFRESH_SUCCES);
            // After 500 ms the handler calls handleMessage, which clears isRefresh and rolls back
            // the whole visible height.
            handlerRefresh.sendEmptyMessageDelayed(1, 500);
        }
    }

    /**
     * 刷新的处理信息
     * */
    @Override
    protected void handleMessage(Message msg){
        isRefresh = false;
        int top = getPaddingTop();
        int h = headerViewHeight - Math.abs(top);
        animator(h);
    }

    /**
     * 开始动画
     * @param heightBack：回滚距离
     */
    private void animator(int heightBack){
        Logger.log("动画回滚距离",heightBack);
        paddingTop = getPaddingTop();
        startAnimatorView(heightBack,DEFAULT_TIME);
    }

    /**
     * 属性动画刷新监听
     * @param animation
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        float move = (float)animation.getAnimatedValue();
        int height = (int)move;
        int top = paddingTop - height;
        // Keeps the header from ending up beyond fully hidden.
        if(top < -headerViewHeight)
            top = -headerViewHeight;
        setPadding(0, top, 0, 0);
        postInvalidate();
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        // While loading, the header stays where the rollback left it; otherwise it snaps fully
        // hidden and resets its hint.
        if(!isRefresh){
            setPadding(0, -headerViewHeight, 0, 0);
            setRefresh(HINT_REFRESH_READY);
            invalidate();
        }
    }
}
