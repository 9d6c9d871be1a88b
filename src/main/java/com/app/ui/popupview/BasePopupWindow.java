/*
 * Base for popups that span the screen width, open with a shared animation and dim the owning
 * activity while shown. Subclasses implement onInit, which the constructors call, and inside it
 * call setContentLayout or setContentView2. That sets the content view, size, animation, focus and
 * a transparent background. showBelow, showAt and showInContent display the popup and dim the
 * window, and the dismiss listener restores full opacity.
 */
package com.app.ui.popupview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.gj.eye.patient.R;

public abstract class BasePopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    protected Activity activity;
    protected View contentView;
    private boolean dimBackground = true;

    public BasePopupWindow(Activity a) {
        activity = a;
        // onInit runs inside this constructor, before any field initializers of the subclass, so
        // it must not rely on those fields.
        onInit();
    }

    public BasePopupWindow(Activity a, boolean dimBackground) {
        activity = a;
        // The flag is read on every show and dismiss, so passing false here keeps the activity at
        // full opacity for this popup.
        this.dimBackground = dimBackground;
        onInit();
    }

    public void setDimBackground(boolean dimBackground) {
        this.dimBackground = dimBackground;
    }

    protected void setContentLayout(int layoutId) {
        LayoutInflater inflater = (LayoutInflater) activity.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setContentView2(inflater.inflate(layoutId, null));
    }

    protected void setContentView2(View view) {
        setupView(view);
    }

    private void setupView(View contentView) {
        this.contentView = contentView;
        setContentView(contentView);

        // applySize and applyAnimation are hooks. A subclass overrides them to change the default
        // full-width, wrap-content size or the animation, and they run each time a content view is
        // set.
        applySize();
        applyAnimation();

        setFocusable(true);
        // A fully transparent drawable is set, so the popup adds no backdrop of its own behind the
        // content.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOnDismissListener(this);
    }

    protected void applySize() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected void applyAnimation() {
        setAnimationStyle(R.style.PopupAnimation);
    }

    protected abstract void onInit();

    protected View findView(int resId) {
        return contentView.findViewById(resId);
    }

    @Override
    public void onDismiss() {
        setWindowAlpha(activity, 1.0f);
    }

    public void showBelow(View anchor) {
        showAsDropDown(anchor);
        setWindowAlpha(activity, 0.5f);
    }

    @Override
    public void showAsDropDown(View anchor) {

        // On Android 7.0 and later, the height is set to the space left below the anchor. With a
        // display 1920 pixels tall and an anchor whose visible bottom is at 400, the popup gets
        // 1520 pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0
            Rect r = new Rect();
            anchor.getGlobalVisibleRect(r);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - r.bottom;
            setHeight(h);
        }

        super.showAsDropDown(anchor);
    }

    public void showAt(View parent, int position) {
        showAtLocation(parent, position, 0, 0);
        setWindowAlpha(activity, 0.5f);
    }

    public void showInContent(int position) {
        showAt(activity.findViewById(android.R.id.content), position);
    }

    /**
     * 设置窗口背景透明度
     *
     * @param activity
     * @param alpha
     */
    private void setWindowAlpha(Activity activity, float alpha) {
        // The same flag gates both dimming and restoring, so a popup built with dimming off never
        // touches the window alpha.
        if (!dimBackground) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
