/*
 * Base for screen sections that build their view lazily, can wrap it with a loading overlay, and
 * receive network task results as a ClientContext. getView builds the root once through the
 * subclass's createContentView and then calls onLayoutReady. All loading, empty and failure
 * displays go through the single listLoading layout; the show and stop calls return early while it
 * is null. onBack closes the progress dialog and overlay and toasts the returned text, and the
 * overlay's reset callback routes back into onRetry or onLoadingAction.
 */
package com.app.ui.pager;

import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.app.ui.activity.account.LoginActivity;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.base.BaseApplication;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.dialog.LoadingDialog;
import com.app.ui.dialog.SelectCallback;
import com.app.ui.view.LoadingLayout;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;
import com.core.net.client.ClientContext;

public abstract class BasePager2 implements ClientContext {
    protected BaseActivity activity;
    protected BaseApplication application;
    protected DialogFunctionSelect functionDialog;
    private LoadingLayout loadingOverlay;
    private LoadingLayout listLoading;
    private View rootView;
    private LoadingDialog progressDialog;
    /**
     * Read only when the root view is first built; true places listLoading over the content.
     */
    private boolean wrapWithLoading;

    public BasePager2(BaseActivity activity) {
        this.activity = activity;
        this.application = (BaseApplication) activity.getApplication();
    }

    public BasePager2(BaseActivity activity, boolean wrap) {
        this.activity = activity;
        this.wrapWithLoading = wrap;
        this.application = (BaseApplication) activity.getApplication();
    }

    /**
     * The root is built once and cached, so createContentView and onLayoutReady run a single time
     * per pager.
     */
    public View getView() {
        if (rootView == null) {
            rootView = createRootView();
        }

        return rootView;
    }

    /**
     * Creates the layout only when none exists, with AbsListView params of the given height, and
     * starts it loading. If one already exists it is returned unchanged and height is ignored.
     */
    protected LoadingLayout createLoadingLayout(int height) {
        if (listLoading == null) {
            listLoading = new LoadingLayout(application);
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height);
            listLoading.setLayoutParams(lp);
            listLoading.setOnResetLoagding(new LoadingResetListener());
            listLoading.startLoading();
        }
        return listLoading;
    }

    /**
     * 设置等待对象
     *
     * @param loadingLayout
     */
    protected void setLoadingLayout(LoadingLayout loadingLayout) {
        // Replaces any existing layout. The argument must be non-null because the listener and
        // loading start are applied to it at once.
        this.listLoading = loadingLayout;

        listLoading.setOnResetLoagding(new LoadingResetListener());
        listLoading.startLoading();
    }

    /**
     * 获得等待对象
     *
     * @return
     */
    protected LoadingLayout getLoadingLayout() {
        return this.listLoading;
    }

    /**
     * 创建视图，需要时外包一层等待对象
     *
     * @return
     */
    private View createRootView() {
        // Without wrapping, the content view itself is the root and no loading layout is made
        // here. With wrapping, content and overlay share one MATCH_PARENT params object inside a
        // RelativeLayout, and the overlay is added second so it draws on top. The overlay replaces
        // any layout set earlier and starts loading before onLayoutReady runs.
        if (rootView == null) {
            View contentView = createContentView();
            if (!wrapWithLoading) {
                onLayoutReady();
                return contentView;
            }

            RelativeLayout wrap = new RelativeLayout(activity);
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            contentView.setLayoutParams(rlp);
            wrap.addView(contentView);

            this.listLoading = new LoadingLayout(activity);
            listLoading.setLayoutParams(rlp);
            wrap.addView(listLoading);

            listLoading.setOnResetLoagding(new LoadingResetListener());
            listLoading.startLoading();

            onLayoutReady();

            return wrap;
        }

        return rootView;
    }

    protected void showProgress() {
        // The dialog is created on first use and then reused; hideProgress before any show does
        // nothing.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(activity);
        }
        progressDialog.show();
    }

    protected void hideProgress() {
        if (progressDialog == null) {
            return;
        }
        progressDialog.dismiss();
    }

    /**
     * 是否已经登录
     *
     * @return
     */
    protected boolean isLoggedIn() {
        // The user counts as logged in when the application's getPat() value is non-null.
        if (application.getPat() == null) {
            return false;
        } else {
            return true;
        }
    }

    public void stopLoading() {
        if (listLoading == null) {
            return;
        }
        // Switches the layout to its failure display without changing its visibility.
        listLoading.showFailure();
    }

    public void hideLoadingLayout() {
        if (listLoading == null) {
            // If this is called before the root is built, it clears the wrap flag, so a later
            // getView returns the content without an overlay.
            this.wrapWithLoading = false;
            return;
        }
        listLoading.stopLoading();
        listLoading.setVisibility(View.GONE);
    }

    public void showLoadingLayout() {
        if (listLoading == null) {
            return;
        }
        listLoading.setVisibility(View.VISIBLE);
        // Makes the layout visible again and restarts its loading through retryLoading.
        listLoading.retryLoading();
    }

    protected void showEmptyMessage(boolean tip, String error) {
        // The empty helpers differ only in the message and in the last int passed to showEmpty: 0
        // here, 1 in showNoData and showErrorMessage.
        showState(tip, R.mipmap.loagding_empty, error, 0);
    }

    protected void showNoData(boolean tip) {
        showState(tip, R.mipmap.loagding_empty, "\u4ec0\u4e48\u90fd\u6ca1\u6709\u53d1\u73b0", 1);
    }

    protected void showErrorMessage(boolean tip, String msg) {
        showState(tip, R.mipmap.loagding_empty, msg, 1);
    }

    protected void showEmptyState(boolean tip, String error, int type) {
        showState(tip, R.mipmap.loagding_empty, error, type);
    }

    /**
     * When tip is false the layout is hidden and the message ignored; when tip is true it shows
     * the empty state with the given image, text and type.
     */
    public void showState(boolean tip, int emptyImg, String error, int type) {
        if (!tip) {
            hideLoadingLayout();
            return;
        }
        showLoadingState(emptyImg, error, type);
    }

    public void showLoadingState(int emptyImg, String error, int type) {
        if (listLoading == null) {
            return;
        }

        // Sets the state first and then makes the layout visible, which undoes an earlier
        // hideLoadingLayout that set it to GONE.
        listLoading.showEmpty(emptyImg, error, type);
        listLoading.setVisibility(View.VISIBLE);
    }

    /**
     * 重载重试操作
     */
    public void onRetry() {

    }

    /**
     * 非重试等待按钮操作
     *
     * @param action
     */
    protected void onLoadingAction(int action) {

    }

    @Override
    public void onBack(int taskId, Object result, String message, String code) {
        // The switch only adjusts the dialog, the layout or navigation for the listed task ids;
        // any other id does nothing here.
        switch (taskId) {
            // Shows the empty state with type 2 and leaves the progress dialog open.
            case -100:
                // 未登录
                showState(true, R.mipmap.loagding_empty, "\u8bf7\u767b\u5f55", 2);
                break;

            case 201:
                hideProgress();
                stopLoading();
                break;

            case 301:
                hideProgress();
                stopLoading();
                break;

            // Does the same cleanup as 201 and 301, then opens the login screen.
            case 299:
                hideProgress();
                stopLoading();
                // 定向到登录界面
                ActivityNavigator.startActivity(LoginActivity.class);
                break;

            default:
                break;
        }
        // A toast follows whatever the id: code is shown when it is non-empty, message otherwise,
        // and nothing when both are empty.
        if (!TextUtils.isEmpty(code)) {
            ToastUtils.showToast(code);
        } else if (!TextUtils.isEmpty(message)) {
            ToastUtils.showToast(message);
        }
    }

    @Override
    public void onBackProgress(int cmd, String total, String file, long loaded, long count) {
    }

    /**
     * Passed to select dialogs; each callback forwards its values to the matching onFunction
     * method of this pager.
     */
    public class DialogCallback implements SelectCallback {
        @Override
        public void onSelect(String... values) {
            onFunctionSelect(values);
        }

        @Override
        public void onConfirm(String... values) {
            onFunctionConfirm(values);
        }

        @Override
        public void onDismiss(String... values) {
            onFunctionDismiss(values);
        }
    }

    /**
     * By default only dismisses functionDialog and ignores the values; an override that still
     * wants the dialog closed must close it or call super.
     */
    public void onFunctionSelect(String... values) {
        if (functionDialog != null) {
            functionDialog.dismiss();
        }
    }

    public void onFunctionConfirm(String... values) {
        if (functionDialog != null) {
            functionDialog.dismiss();
        }
    }

    public void onFunctionDismiss(String... values) {
        if (functionDialog != null) {
            functionDialog.dismiss();
        }
    }

    public void onSelectDialogOpen(String... values) {
    }

    public void onResume() {

    }

    /**
     * 刷新数据
     */
    public void refresh() {
        // Only delegates to onRefreshData, which subclasses override to reload their data.
        onRefreshData();
    }

    public void onRefreshData() {

    }

    public void onPause() {

    }

    public void onDestroy() {

    }

    /**
     * 布局准备
     */
    protected void onLayoutReady() {
    }

    /**
     * Called once, from the first getView, to build the content this pager shows.
     */
    protected abstract View createContentView();

    class LoadingResetListener implements LoadingLayout.OnResetListener {

        @Override
        public void onReset(int flag) {
            // Flag 1 is treated as a retry; any other flag is passed unchanged to onLoadingAction.
            switch (flag) {
                case 1:
                    onRetry();
                    break;

                default:
                    onLoadingAction(flag);
                    break;
            }
        }
    }
}
