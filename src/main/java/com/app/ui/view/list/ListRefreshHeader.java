/*
 * Pull-to-refresh header with an arrow, message, progress bar and last-update time, driven by
 * BaseRefreshLayout callbacks. The 165dp layout starts hidden behind a negative top padding, and
 * dragging sets that padding. Pulling past 80dp turns the arrow and changes the hint, and
 * releasing there starts a refresh and rolls the header back to exactly 80dp visible.
 * setRefreshComplete records the update time, then after 500 ms hides the header with the same
 * rollback animation. Visible height is always headerViewHeight plus the top padding.
 */
package com.app.ui.view.list;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.utiles.other.Logger;
import com.app.utiles.other.CacheKey;
import com.app.utiles.date.DateUtils;
import com.gj.eye.patient.R;

import java.util.Date;

public class ListRefreshHeader extends BaseRefreshLayout
{

    /** 刷新状态：刷新中*/
    private static final int HINT_REFRESH_WAITE = 1;
    /** 刷新状态：刷新完成*/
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

    /** 是否处于旋转状态*/
    private boolean isRotateAnimation;

    /** 自定义下拉刷新刷新框的布局*/
    private TextView refreshMsgTv;
    private TextView refreshTimeTv;
    private ProgressBar refreshProgressbar;
    private ImageView refreshArrowsIv;


    public ListRefreshHeader(Context context)
    {
        super(context);
        initView(context);
    }

    public ListRefreshHeader(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context)
    {
        headerViewHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 165, getContext().getResources().getDisplayMetrics());
        refreshHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getContext().getResources().getDisplayMetrics());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, headerViewHeight);
        container = LayoutInflater.from(context).inflate(R.layout.item_refresh_list_header, null);
        addView(container, lp);
        refreshMsgTv = (TextView) findViewById(R.id.refresh_msg_tv);
        refreshTimeTv = (TextView) findViewById(R.id.refresh_time_tv);
        refreshProgressbar = (ProgressBar) findViewById(R.id.refresh_progressbar);
        refreshArrowsIv = (ImageView) findViewById(R.id.refresh_arrows_iv);
        refreshProgressbar.setVisibility(View.GONE);
        // Restores the last-update text saved by the HINT_REFRESH_SUCCES case, if any.
        String time = CacheKey.get(CacheKey.REFRESH_TIME);
        if(!TextUtils.isEmpty(time))
            refreshTimeTv.setText(time);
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
                // Clears the arrow rotation and its flag, so the next pull starts from an unturned
                // arrow.
                refreshArrowsIv.clearAnimation();
                isRotateAnimation = false;
                refreshMsgTv.setText("刷新中...");
                refreshArrowsIv.setVisibility(View.GONE);
                refreshProgressbar.setVisibility(View.VISIBLE);
                break;
            case HINT_REFRESH_SUCCES:
                refreshMsgTv.setText("刷新完成");
                Date time = new Date();
                String date = DateUtils.format(time, DateUtils.FORMAT_MONTH_DAY_TIME);
                String d = "最近更新 " + date;
                // Saved under CacheKey.REFRESH_TIME, so a newly built header shows the same time.
                CacheKey.put(CacheKey.REFRESH_TIME, d);
                refreshTimeTv.setText(d);
                break;
            case HINT_REFRESH_READY:
                refreshMsgTv.setText("下拉可以刷新");
                refreshProgressbar.setVisibility(View.GONE);
                refreshArrowsIv.setVisibility(View.VISIBLE);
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

        if (y < 0) {
            y = 0;
        }
        if (y > headerViewHeight) {
            y = headerViewHeight;
        }
        // Padding is minus the still-hidden part; e.g. at density 2 the header is 330 px, so y =
        // 200 gives padding -130 and 200 px visible.
        float heightHide = headerViewHeight - (float) y;
        setPadding(0, (int) -heightHide, 0, 0);
        this.postInvalidate();
        if(!isRefresh)
        {
            int topHeight = getPaddingTop();
            int HeightShow = headerViewHeight + topHeight;
            // isRotateAnimation makes each threshold crossing rotate the arrow once, instead of
            // restarting the rotation on every move event. Going past refreshHeight turns it 0 to
            // 180 degrees, and dropping back under turns it to 0.
            if(HeightShow >= refreshHeight && !isRotateAnimation)
            {
                isRotateAnimation = true;
                startRotateAnimation(refreshArrowsIv, 0, 180f, DEFAULT_TIME, true);
                refreshMsgTv.setText("松开刷新");

            }
            if(HeightShow < refreshHeight && isRotateAnimation)
            {
                isRotateAnimation = false;
                startRotateAnimation(refreshArrowsIv, 180f, 0f, DEFAULT_TIME, false);
                refreshMsgTv.setText("下拉可以刷新");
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
        // With the 330 px header and a 160 px threshold, padding -100 leaves 230 px visible, so
        // flag is true and h becomes 70, the rollback that leaves 160 px showing while refreshing.
        // Below the threshold, h stays the full visible height and the header is rolled shut.
        int h = headerViewHeight - Math.abs(top);
        boolean flag = h >= refreshHeight;
        if(flag)
            h = h-refreshHeight;
        // A release during a running refresh never starts another one.
        if(isRefresh)
            flag = false;
        if(!isRefresh && flag){
            isRefresh = true;
            setRefresh(HINT_REFRESH_WAITE);
        }
        animator(h);
        // True only when this release started a new refresh.
        return flag;
    }


    @Override
    public void setRefreshComplete(){
        if(isRefresh){
            setRefresh(HINT_REFRESH_SUCCES);
            // handleMessage runs after 500 ms; it clears isRefresh and rolls back the whole
            // visible height, and onAnimationEnd then resets the hint.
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
        // Captures the padding at the start of the rollback; onAnimationUpdate subtracts the
        // animated distance from this value on every frame.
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
        // E.g. starting at -100 with 70 animated gives -170, leaving 160 px visible; the clamp
        // keeps the padding from going past -headerViewHeight.
        int top = paddingTop - height;
        if(top < -headerViewHeight)
            top = -headerViewHeight;
        setPadding(0, top, 0, 0);
        postInvalidate();
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        // Only when idle does the header snap fully hidden and show the ready state; during a
        // refresh it stays where the rollback left it.
        if(!isRefresh){
            setPadding(0, -headerViewHeight, 0, 0);
            setRefresh(HINT_REFRESH_READY);
            invalidate();
        }
    }
}
