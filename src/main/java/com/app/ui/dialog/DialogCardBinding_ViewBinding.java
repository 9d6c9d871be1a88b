/*
 * Connects DialogCardBinding's view fields to the views in its layout and later releases them. The
 * constructor looks up each view by id, casts it to the field's type and writes it straight into
 * the target's package-visible fields. unbind nulls those fields again so the dialog no longer
 * holds the views. unbind may run only once per instance.
 */
package com.app.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class DialogCardBinding_ViewBinding<T extends DialogCardBinding> implements Unbinder {
    protected T target;

    @UiThread
    public DialogCardBinding_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the described field when the id is
        // missing or the view has a different type. Any layout used by this dialog must therefore
        // contain all eight ids.
        target.bindingIv = Utils.findRequiredViewAsType(source, R.id.binding_iv, "field 'bindingIv'", ImageView.class);
        target.bindingStateTv = Utils.findRequiredViewAsType(source, R.id.binding_state_tv, "field 'bindingStateTv'", TextView.class);
        target.bindingMsgTv = Utils.findRequiredViewAsType(source, R.id.binding_msg_tv, "field 'bindingMsgTv'", TextView.class);
        target.bingingNumTv = Utils.findRequiredViewAsType(source, R.id.binging_num_tv, "field 'bingingNumTv'", TextView.class);
        target.bindingConfirmTv = Utils.findRequiredViewAsType(source, R.id.binding_confirm_tv, "field 'bindingConfirmTv'", TextView.class);
        target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
        target.bindingBtnsLl = Utils.findRequiredViewAsType(source, R.id.binding_btns_ll, "field 'bindingBtnsLl'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.bindingIv = null;
        target.bindingStateTv = null;
        target.bindingMsgTv = null;
        target.bingingNumTv = null;
        target.bindingConfirmTv = null;
        target.cancelTv = null;
        target.confirmTv = null;
        target.bindingBtnsLl = null;

        this.target = null;
    }
}
