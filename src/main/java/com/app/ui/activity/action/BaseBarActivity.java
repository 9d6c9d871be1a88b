package com.app.ui.activity.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.app.ui.activity.base.BaseActivity;
import com.app.ui.view.LoadingLayout;
import com.gj.eye.patient.R;

/**
 * Puts a title bar above the content and, when asked, a loading overlay over it. Subclasses name
 * the bar layout in setContentView(content, bar, isLoading) and find the bar views in initView.
 */
public class BaseBarActivity extends BaseActivity {

    /** 标题栏 */
    protected View barView;
    /** 等待层 */
    private LoadingLayout loadingView;

    /**
     * Without a bar; isLoading lays the loading overlay over the content.
     */
    public void setContentView(int layoutResID, boolean isLoading) {
        setContentView(layoutResID, 0, isLoading);
    }

    public void setContentView(View view, boolean isLoading) {
        setContentView(view, 0, isLoading);
    }

    protected void setContentView(int layoutResID, int barLayoutId, boolean isLoading) {
        View view = LayoutInflater.from(this).inflate(layoutResID, null);
        setContentView(view, barLayoutId, isLoading);
    }

    /**
     * barLayoutId 0 means no bar. Binds ButterKnife and then calls initView, so bound fields are
     * ready there.
     */
    protected void setContentView(View view, int barLayoutId, boolean isLoading) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (barLayoutId != 0) {
            barView = LayoutInflater.from(this).inflate(barLayoutId, root, false);
            if (setStatusHeightPadding()) {
                barView.setPadding(0, getStatusHeight(), 0, 0);
            }
            root.addView(barView);
        }
        View content = view;
        if (isLoading) {
            RelativeLayout wrap = new RelativeLayout(this);
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            wrap.addView(view, rlp);
            loadingView = new LoadingLayout(this);
            // Added after the content, so it covers it until loadingSucceed hides it.
            wrap.addView(loadingView, rlp);
            loadingView.setOnResetLoagding(new LoadingResetListener());
            loadingView.startLoading();
            content = wrap;
        }
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        View bg = getBg();
        if (bg == null) {
            super.setContentView(root);
        } else {
            FrameLayout frame = new FrameLayout(this);
            frame.addView(bg);
            frame.addView(root);
            super.setContentView(frame);
        }
        ButterKnife.bind(this);
        initView();
    }

    /** 查找标题栏控件 */
    protected void initView() {
    }

    /**
     * A view laid under the bar and the content; null for none.
     */
    protected View getBg() {
        return null;
    }

    /** 标题栏是否让出状态栏的高度 */
    protected boolean setStatusHeightPadding() {
        return false;
    }

    /** 状态栏透明，内容延伸到状态栏下 */
    protected void statusTransparent() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    private int getStatusHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : getResources().getDimensionPixelSize(id);
    }

    /** 加载数据 */
    protected void doRequest() {
    }

    /** 加载成功，隐藏等待层 */
    public void loadingSucceed() {
        if (loadingView == null) {
            return;
        }
        loadingView.stopLoading();
        loadingView.setVisibility(View.GONE);
    }

    /**
     * isEmpty shows "nothing found" on the overlay; a tap on it loads again.
     */
    public void loadingSucceed(boolean isEmpty) {
        loadingSucceed(isEmpty, 1);
    }

    /**
     * Like loadingSucceed(boolean), but a tap on the hint does nothing.
     */
    public void loadingSucceedHint(boolean isEmpty) {
        loadingSucceed(isEmpty, 0);
    }

    private void loadingSucceed(boolean isEmpty, int clickMode) {
        if (!isEmpty || loadingView == null) {
            loadingSucceed();
            return;
        }
        loadingView.showEmpty(R.mipmap.loagding_empty, "什么都没有发现", clickMode);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadingFailed() {
        if (loadingView != null) {
            loadingView.showFailure();
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /** 重新显示等待 */
    public void loadingRest() {
        if (loadingView == null) {
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        loadingView.retryLoading();
    }

    /** A tap on the failure text loads again. */
    class LoadingResetListener implements LoadingLayout.OnResetListener {
        @Override
        public void onReset(int mode) {
            if (mode == 1) {
                doRequest();
            }
        }
    }
}
