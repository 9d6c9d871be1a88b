/*
 * Wires the two text views of a DeptNumberAdapter row holder to their layout views and clears them
 * again; the constructor binds them, and unbind may run only once per binding.
 */
package com.app.ui.adapter.hospital.registered;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class DeptNumberAdapter$ViewHolder_ViewBinding<T extends DeptNumberAdapter.ViewHolder> implements Unbinder {

    protected T target;

    @UiThread
    public DeptNumberAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field \'timeTv\'", TextView.class);
        target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field \'tagTv\'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.timeTv = null;
        target.tagTv = null;

        this.target = null;
    }
}
