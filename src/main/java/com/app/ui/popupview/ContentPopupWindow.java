/*
 * Wraps any given view in a full-width, focusable popup that closes on an outside touch and can
 * dim a given activity while open. showDropDown and showAtPosition remember the activity they
 * dimmed, and onDismiss restores that activity's opacity and forgets it.
 */
package com.app.ui.popupview;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.gj.eye.patient.R;

public class ContentPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    private Activity activity;
    protected View contentView;

    public ContentPopupWindow(View view) {
        contentView = view;
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOnDismissListener(this);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopupAnimation);
    }

    @Override
    public void onDismiss() {
        if (activity != null) {
            setWindowAlpha(activity, 1.0f);
            // Clearing the reference makes a later dismiss a no-op for dimming and stops the popup
            // from holding the activity after it closes.
            activity = null;
        }
    }

    public void showDropDown(Activity activity, View anchor) {
        showAsDropDown(anchor);
        // A null activity shows the popup without dimming and without being remembered, so nothing
        // is restored on dismiss.
        if (activity != null) {
            this.activity = activity;
            setWindowAlpha(activity, 0.5f);
        }
    }

    public void showAtPosition(Activity activity, View parent, int position) {
        showAtLocation(parent, position, 0, 0);
        if (activity != null) {
            this.activity = activity;
            setWindowAlpha(activity, 0.5f);
        }
    }

    private void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
