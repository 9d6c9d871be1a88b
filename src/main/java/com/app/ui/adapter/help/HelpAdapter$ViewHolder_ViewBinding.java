/*
 * Binds the help row's single name TextView from an inflated item view and clears it on unbind. A
 * second unbind throws because the target reference is already null.
 */
package com.app.ui.adapter.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class HelpAdapter$ViewHolder_ViewBinding<T extends HelpAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public HelpAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Fails if help_name_tv is missing from source or is not a TextView.
        target.helpNameTv = Utils.findRequiredViewAsType(source, R.id.help_name_tv, "field 'helpNameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.helpNameTv = null;

        this.target = null;
    }
}
