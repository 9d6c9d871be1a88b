/*
 * Butter Knife binding for VoiceTotalListActivity. The constructor finds the required
 * RefreshRecyclerView under source and puts it in mRecyclerview, throwing if it is missing or has
 * another type. unbind clears that field and target.
 */
package com.app.ui.activity.dockonw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.ui.view.refresh.RefreshRecyclerView;
import com.gj.eye.patient.R;

public class VoiceTotalListActivity_ViewBinding<T extends VoiceTotalListActivity> implements Unbinder {
    protected T target;
        @UiThread
    public VoiceTotalListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RefreshRecyclerView.class);
            }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerview = null;

        this.target = null;
    }
}
