/*
 * Connects the nine view fields of the charge-details row holder to the views of an inflated row,
 * and later disconnects them. The constructor looks each id up inside the given row view and
 * stores the result on the holder, so its fields are usable as soon as it returns; unbind reverses
 * this and can run only once.
 */
package com.app.ui.adapter.hospital.hospitalized;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class ChargeDetailsAdapter1$ViewHolder_ViewBinding<T extends ChargeDetailsAdapter1.ViewHolder> implements Unbinder {
    /**
     * Holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    protected T target;

    @UiThread
    public ChargeDetailsAdapter1$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent from the row or
        // the view has another type, so the row layout must contain all nine views.
        target.todayChargeLl = Utils.findRequiredViewAsType(source, R.id.today_charge_ll, "field 'todayChargeLl'", LinearLayout.class);
        target.todayChargeHintTv = Utils.findRequiredViewAsType(source, R.id.today_charge_hint_tv, "field 'todayChargeHintTv'", TextView.class);
        target.todayChargeValueTv = Utils.findRequiredViewAsType(source, R.id.today_charge_value_tv, "field 'todayChargeValueTv'", TextView.class);
        target.projectChargeLl = Utils.findRequiredViewAsType(source, R.id.project_charge_ll, "field 'projectChargeLl'", RelativeLayout.class);
        target.projectNameTv = Utils.findRequiredViewAsType(source, R.id.project_name_tv, "field 'projectNameTv'", TextView.class);
        target.projectChargeValueTv = Utils.findRequiredViewAsType(source, R.id.project_charge_value_tv, "field 'projectChargeValueTv'", TextView.class);
        target.projectCountTv = Utils.findRequiredViewAsType(source, R.id.project_count_tv, "field 'projectCountTv'", TextView.class);
        // The line and space views are only shown or hidden, so they are kept as plain View
        // without a type cast.
        target.projectLineView = Utils.findRequiredView(source, R.id.project_line_view, "field 'projectLineView'");
        target.projectSpaceView = Utils.findRequiredView(source, R.id.project_space_view, "field 'projectSpaceView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds the holder already cleared and throws instead of nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.todayChargeLl = null;
        target.todayChargeHintTv = null;
        target.todayChargeValueTv = null;
        target.projectChargeLl = null;
        target.projectNameTv = null;
        target.projectChargeValueTv = null;
        target.projectCountTv = null;
        target.projectLineView = null;
        target.projectSpaceView = null;

        this.target = null;
    }
}
