/*
 * Wires the five TextViews of a verify detail row into CheckVerifyDetailsAdapter.ViewHolder. The
 * constructor looks each one up under source by id and assigns it, and unbind nulls them and drops
 * the target.
 */
package com.app.ui.adapter.hospital.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class CheckVerifyDetailsAdapter$ViewHolder_ViewBinding<T extends CheckVerifyDetailsAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CheckVerifyDetailsAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view that is not a TextView makes the lookup throw with the quoted
        // field description, so source must contain all five ids.
        target.noTv = Utils.findRequiredViewAsType(source, R.id.no_tv, "field 'noTv'", TextView.class);
        target.projectTv = Utils.findRequiredViewAsType(source, R.id.project_tv, "field 'projectTv'", TextView.class);
        target.resultTv = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'resultTv'", TextView.class);
        target.consultTv = Utils.findRequiredViewAsType(source, R.id.consult_tv, "field 'consultTv'", TextView.class);
        target.expUnitTv = Utils.findRequiredViewAsType(source, R.id.expUnit_tv, "field 'expUnitTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Null target means the bindings were already cleared by an earlier unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.noTv = null;
        target.projectTv = null;
        target.resultTv = null;
        target.consultTv = null;
        target.expUnitTv = null;

        this.target = null;
    }
}
