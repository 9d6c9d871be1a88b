/*
 * Butter Knife view binding for RecordsActivity: the constructor stores the required RecyclerView
 * in the target and wires the add button to the target's onClick, and unbind reverses both steps
 * and drops the target.
 */
package com.app.ui.activity.pat.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class RecordsActivity_ViewBinding<T extends RecordsActivity> implements Unbinder {
    protected T target;

    /**
     * The add button is kept so that unbind can detach its click listener.
     */
    private View addBtn;

    @UiThread
    public RecordsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.record_add_btn, "method 'onClick'");
        addBtn = view;
        // The debouncing listener passes the click on to the activity's onClick with the clicked
        // view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;

        // Removing the listener breaks the anonymous listener's reference to the activity.
        addBtn.setOnClickListener(null);
        addBtn = null;

        this.target = null;
    }
}
