/*
 * Binds the views of PayBaseActivity's layout into its annotated fields and clears them again. The
 * constructor looks up each id in the given source view and fails if a view is missing or of
 * another type. unbind nulls the same six fields and the stored target, so a second unbind throws.
 */
package com.app.ui.activity.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class PayBaseActivity_ViewBinding<T extends PayBaseActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PayBaseActivity_ViewBinding(T target, View source) {
        this.target = target;
        // The description string names the field in the error raised when the view can't be found.
        target.patNumTv = Utils.findRequiredViewAsType(source, R.id.pat_num_tv, "field 'patNumTv'", TextView.class);
        target.payZfbRb = Utils.findRequiredViewAsType(source, R.id.pay_zfb_rb, "field 'payZfbRb'", RadioButton.class);
        target.payWxRb = Utils.findRequiredViewAsType(source, R.id.pay_wx_rb, "field 'payWxRb'", RadioButton.class);
        target.payTimeTv = Utils.findRequiredViewAsType(source, R.id.pay_time_tv, "field 'payTimeTv'", TextView.class);
        target.payHintTv = Utils.findRequiredViewAsType(source, R.id.pay_hint_tv, "field 'payHintTv'", TextView.class);
        target.payWaitSecondsTv = Utils.findRequiredViewAsType(source, R.id.pay_wait_seconds_tv, "field 'payWaitSecondsTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Because the target is cleared at the end of unbind, this check guards against unbinding
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.patNumTv = null;
        target.payZfbRb = null;
        target.payWxRb = null;
        target.payTimeTv = null;
        target.payHintTv = null;
        target.payWaitSecondsTv = null;

        this.target = null;
    }
}
