/*
 * Wires the row views of a verify list item into a CheckVerifyAdapter.ViewHolder. The constructor
 * looks up each view under source by id and assigns it to the holder field, and unbind nulls those
 * fields and forgets the target.
 */
package com.app.ui.adapter.hospital.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class CheckVerifyAdapter$ViewHolder_ViewBinding<T extends CheckVerifyAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CheckVerifyAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A lookup throws with its quoted field description if the id is absent or, for the four
        // TextView fields, the view has another type.
        target.reportNamenTv = Utils.findRequiredViewAsType(source, R.id.report_namen_tv, "field 'reportNamenTv'", TextView.class);
        target.reportHosTv = Utils.findRequiredViewAsType(source, R.id.report_hos_tv, "field 'reportHosTv'", TextView.class);
        target.patNameTv = Utils.findRequiredViewAsType(source, R.id.pat_name_tv, "field 'patNameTv'", TextView.class);
        target.reportDataTv = Utils.findRequiredViewAsType(source, R.id.report_data_tv, "field 'reportDataTv'", TextView.class);
        target.spaceView = Utils.findRequiredView(source, R.id.space_view, "field 'spaceView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Null here means the bindings were already released, so repeating unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.reportNamenTv = null;
        target.reportHosTv = null;
        target.patNameTv = null;
        target.reportDataTv = null;
        target.spaceView = null;

        this.target = null;
    }
}
