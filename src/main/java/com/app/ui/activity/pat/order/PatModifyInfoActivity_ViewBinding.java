/*
 * Connects the modify activity's view fields to views found by id under source, and routes
 * cancel_iv clicks to onViewClicked through a debouncing listener. unbind() nulls every field and
 * detaches the listener, and a second call throws because target is already cleared. The
 * activity's fields are package-private so the binder can assign them directly.
 */
package com.app.ui.activity.pat.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class PatModifyInfoActivity_ViewBinding<T extends PatModifyInfoActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, and doubles as the marker that the bindings are
     * still live.
     */
    protected T target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View cancelView;

    @UiThread
    public PatModifyInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is absent or the view has
        // another type.
        target.inputTextRl = Utils.findRequiredViewAsType(source, R.id.input_text_rl, "field 'inputTextRl'", RelativeLayout.class);
        target.patInfoEt = Utils.findRequiredViewAsType(source, R.id.pat_info_et, "field 'patInfoEt'", EditText.class);
        View view;
        // One lookup serves both the cancelIv field and the click binding.
        view = Utils.findRequiredView(source, R.id.cancel_iv, "field 'cancelIv' and method 'onViewClicked'");
        target.cancelIv = Utils.castView(view, R.id.cancel_iv, "field 'cancelIv'", ImageView.class);
        cancelView = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.patIDCardInfoLl = Utils.findRequiredViewAsType(source, R.id.pat_IDCard_info_ll, "field 'patIDCardInfoLl'", LinearLayout.class);
        target.patAgeTv = Utils.findRequiredViewAsType(source, R.id.pat_age_tv, "field 'patAgeTv'", TextView.class);
        target.patGenterTv = Utils.findRequiredViewAsType(source, R.id.pat_genter_tv, "field 'patGenterTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.inputTextRl = null;
        target.patInfoEt = null;
        target.cancelIv = null;
        target.patIDCardInfoLl = null;
        target.patAgeTv = null;
        target.patGenterTv = null;

        // Detaching the listener drops the reference from the view to the target activity.
        cancelView.setOnClickListener(null);
        cancelView = null;

        this.target = null;
    }
}
