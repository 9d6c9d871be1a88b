/*
 * Shows a pull-to-refresh header for a chat list; it only displays and never reads touches itself.
 * The list drives it through the single Listener returned by getListener, feeding drag deltas that
 * grow or shrink the container's height from zero. The content height, measured once after the
 * first layout, is the threshold: past it the hint switches to ready, and a release past it starts
 * refreshing. The refreshProceed flag, set on release and cleared only through setRefreshProceed,
 * decides whether the header collapses fully or rests at the threshold.
 */
package com.app.ui.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.gj.eye.patient.R;

/**
 * 下拉刷新头组件,只负责展示
 */
public class ListViewHeaderChat extends LinearLayout {
    public final static int STATE_NORMAL = 0;
    public final static int STATE_READY = 1;
    public final static int STATE_REFRESHING = 2;

    private View container;
    private RelativeLayout headerContentView;
    private TextView hintTv;
    private ProgressBar progressBar;
    /**
     * Threshold height, taken from the content view once after the first layout; it is 0 before
     * then, so any positive visible height counts as past it.
     */
    private int headerViewHeight;
    private int state = STATE_NORMAL;
    //下拉刷新是否被激活
    private boolean refreshProceed = false;
    //下拉刷新是否可以起作用
    private boolean refreshEnable = true;
    private Listener listener = new Listener();

    public ListViewHeaderChat(Context context) {
        super(context);
        initView(context);
    }

    public ListViewHeaderChat(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Zero height keeps the header hidden until drag deltas enlarge it.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        container = LayoutInflater.from(context).inflate(R.layout.item_chat_list_header, null);
        headerContentView = (RelativeLayout) container.findViewById(R.id.header_content);
        addView(container, lp);
        setGravity(Gravity.BOTTOM);

        hintTv = (TextView) findViewById(R.id.header_tv);
        progressBar = (ProgressBar) findViewById(R.id.header_progressbar);

        // The listener removes itself after the first callback, so the threshold is not
        // re-measured later.
        ViewTreeObserver vto = getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                headerViewHeight = headerContentView.getHeight();
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    /**
     * Repeating the current state does nothing, so dragging does not reset the text and progress
     * bar on every move.
     */
    public void setState(int state) {
        if (state != this.state) {
            switch (state) {
                case STATE_NORMAL: {
                    hintTv.setText("历史消息");
                    progressBar.setVisibility(View.INVISIBLE);
                }
                break;
                case STATE_READY: {
                    if (this.state != STATE_READY) {
                        hintTv.setText("历史消息");
                    }
                    progressBar.setVisibility(View.INVISIBLE);
                }
                break;
                case STATE_REFRESHING: {
                    hintTv.setText("正在加载");
                    progressBar.setVisibility(View.VISIBLE);
                }
                break;
                default: {
                }
            }
            this.state = state;
        }
    }

    public Listener getListener() {
        return listener;
    }

    class Listener implements ListViewCustom.HeadViewListener {
        @Override
        public void setUpdateHeight(float delts) {
            if (!refreshEnable) return;

            //记录当前的Height
            final int visiableHeight = container.getHeight();
            //If refresh is not triggle, cant draw this
            if (visiableHeight > 0 || delts > 0) {
                setVisiableHeight((int) delts + visiableHeight);
                // While a refresh is running, dragging changes the height but leaves the
                // refreshing state shown.
                if (refreshEnable && !refreshProceed) {//未处于刷新状态，更新状态
                    if (visiableHeight > headerViewHeight) {
                        setState(STATE_READY);
                    } else {
                        setState(STATE_NORMAL);
                    }
                }
            }
        }

        @Override
        public void setRefreshEnable(boolean refreshEnable) {
            ListViewHeaderChat.this.refreshEnable = refreshEnable;
            // Hides only the content, not the container; with refresh disabled, setUpdateHeight
            // returns at once.
            if (!ListViewHeaderChat.this.refreshEnable) {
                headerContentView.setVisibility(INVISIBLE);
            } else {
                headerContentView.setVisibility(VISIBLE);
            }
        }

        @Override
        public boolean onResetHeight(Scroller scroller, int timeDelts) {
            int back[] = new int[2];
            int visiableHeight = container.getHeight();
            // A refreshing header within the threshold stays where it is and nothing is animated.
            if (refreshProceed && visiableHeight <= headerViewHeight) {//正在刷新状态，并且未超出headerViewHeight高度
                back[0] = 0;
                back[1] = 0;
            } else {//非指定状态，缩收回去
                int target = 0;
                if (refreshProceed && visiableHeight > headerViewHeight) {//正在刷新状态，并且超出headerViewHeight高度
                    target = headerViewHeight;
                }
                back[0] = visiableHeight;
                back[1] = target - visiableHeight;
                //target和current的值不相等
                if (back[0] != back[1]) {
                    scroller.startScroll(0, back[0], 0, back[1], timeDelts);
                    return true;
                }
            }
            return false;
        }

        @Override
        public void setVisiableHeight(int height) {
            // Negative heights are clamped to 0 so the layout never gets a negative height.
            if (height < 0) height = 0;
            LayoutParams lp = (LayoutParams) container.getLayoutParams();
            lp.height = height;
            container.setLayoutParams(lp);
        }

        @Override
        public void setRefreshProceed(boolean refreshProceed) {
            ListViewHeaderChat.this.refreshProceed = refreshProceed;
        }

        @Override
        public boolean onRefreshProceed() {
            //记录当前的Height
            final int visiableHeight = container.getHeight();
            boolean isRefresh = false;
            if (visiableHeight > headerViewHeight) {
                refreshProceed = true;
                isRefresh = true;
                setState(STATE_REFRESHING);
            }
            return isRefresh;
        }
    }
}
