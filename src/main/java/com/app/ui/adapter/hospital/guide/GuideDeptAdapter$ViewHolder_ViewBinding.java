/*
 * Fills the GuideDeptAdapter row holder with the title, hospital name, department name, container
 * and checkbox views found under one item view. It empties those fields again on unbind. Every
 * lookup is required, so the inflated layout must contain all five ids.
 */
package com.app.ui.adapter.hospital.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class GuideDeptAdapter$ViewHolder_ViewBinding<T extends GuideDeptAdapter.ViewHolder> implements
        Unbinder {
    protected T target;

    @UiThread
    public GuideDeptAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted names only label the error raised for a missing view.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field " +
                "'titleTv'", TextView.class);
        target.hosNameTv = Utils.findRequiredViewAsType(source, R.id.hos_name_tv, "field " +
                "'hosNameTv'", TextView.class);
        target.hosDeptNameTv = Utils.findRequiredViewAsType(source, R.id.hos_dept_name_tv,
                "field 'hosDeptNameTv'", TextView.class);
        // hos_ll is cast to RelativeLayout to match the holder's field type.
        target.hosLl = Utils.findRequiredViewAsType(source, R.id.hos_ll, "field 'hosLl'",
                RelativeLayout.class);
        target.complicationCb = Utils.findRequiredViewAsType(source, R.id.complication_cb,
                "field 'complicationCb'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.titleTv = null;
        target.hosNameTv = null;
        target.hosDeptNameTv = null;
        target.hosLl = null;
        target.complicationCb = null;

        // Dropping the target last marks the binding as cleared, which makes a second unbind
        // throw.
        this.target = null;
    }
}
