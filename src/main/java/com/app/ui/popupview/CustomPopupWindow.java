/*
 * Puts a second set of method names over BasePopupWindow. onInit runs the subclass's onCreate.
 * applySize and applyAnimation defer to setLayoutParams and setaAnimation, which by default call
 * the base behaviour. The show methods forward to showInContent, showAt and showBelow. A subclass
 * overrides these hooks instead of the base ones.
 */
package com.app.ui.popupview;

import android.app.Activity;
import android.view.View;

/**
 * BasePopupWindow 的另一套方法名：子类在 onCreate 里 setPopupWindowView 并 findViewById
 */
public abstract class CustomPopupWindow extends BasePopupWindow {

    /** 弹窗的根视图 */
    protected View contextView;

    public CustomPopupWindow(Activity activity) {
        super(activity);
    }

    public CustomPopupWindow(Activity activity, boolean dimBackground) {
        super(activity, dimBackground);
    }

    @Override
    protected void onInit() {
        onCreate();
    }

    protected abstract void onCreate();

    protected void setPopupWindowView(int layoutId) {
        setContentLayout(layoutId);
        // contextView is copied from the base contentView just after setContentLayout, so it is
        // set only once onCreate has called this method.
        contextView = contentView;
    }

    protected View findViewById(int resId) {
        return findView(resId);
    }

    @Override
    protected void applySize() {
        // A subclass that overrides setLayoutParams replaces the base sizing; calling
        // super.setLayoutParams keeps it.
        setLayoutParams();
    }

    /** 默认宽度铺满、高度自适应 */
    protected void setLayoutParams() {
        super.applySize();
    }

    @Override
    protected void applyAnimation() {
        setaAnimation();
    }

    protected void setaAnimation() {
        super.applyAnimation();
    }

    /** 在页面内容上按 gravity 显示 */
    public void showLocation(int gravity) {
        showInContent(gravity);
    }

    public void showLocation(View parent, int gravity) {
        showAt(parent, gravity);
    }

    /** 显示在 anchor 下方 */
    public void showDown(View anchor) {
        showBelow(anchor);
    }
}
