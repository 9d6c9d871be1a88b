/*
 * Connects the five views of an item_guide_complication row to the matching ViewHolder fields and
 * releases them on unbind. These are a section title, hospital and department names, their
 * clickable container and a checkbox. The constructor needs all five ids under source, and unbind
 * can run once.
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

public class GuideComplicationAdapter$ViewHolder_ViewBinding<T extends GuideComplicationAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public GuideComplicationAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field " +
                "'titleTv'", TextView.class);
        target.hosNameTv = Utils.findRequiredViewAsType(source, R.id.hos_name_tv, "field " +
                "'hosNameTv'", TextView.class);
        target.hosDeptNameTv = Utils.findRequiredViewAsType(source, R.id.hos_dept_name_tv,
                "field 'hosDeptNameTv'", TextView.class);
        // The container is typed as RelativeLayout here, so the layout's hos_ll must be that class
        // or the lookup fails.
        target.hosLl = Utils.findRequiredViewAsType(source, R.id.hos_ll, "field 'hosLl'",
                RelativeLayout.class);
        target.complicationCb = Utils.findRequiredViewAsType(source, R.id.complication_cb,
                "field 'complicationCb'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeat call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.titleTv = null;
        target.hosNameTv = null;
        target.hosDeptNameTv = null;
        target.hosLl = null;
        target.complicationCb = null;

        this.target = null;
    }
}
