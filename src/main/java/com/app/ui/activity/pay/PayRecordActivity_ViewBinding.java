/*
 * Butter Knife view binding for PayRecordActivity: the constructor looks up the required list view
 * and stores it in the activity's lv field, and unbind clears that field and releases the target.
 */
package com.app.ui.activity.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.ui.view.refresh.RefreshMoreList;
import com.gj.eye.patient.R;

public class PayRecordActivity_ViewBinding<T extends PayRecordActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PayRecordActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RefreshMoreList.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lv = null;

        this.target = null;
    }
}
