/*
 * Butter Knife view binding for PatOrderActivity1: the constructor looks up the required list view
 * and stores it in the activity's lv field, and unbind clears that field and drops the target.
 */
package com.app.ui.activity.pat.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.ui.view.refresh.RefreshMoreList;
import com.gj.eye.patient.R;

public class PatOrderActivity1_ViewBinding<T extends PatOrderActivity1> implements Unbinder {
    protected T target;

    @UiThread
    public PatOrderActivity1_ViewBinding(T target, View source) {
        this.target = target;

        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RefreshMoreList.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lv = null;

        this.target = null;
    }
}
