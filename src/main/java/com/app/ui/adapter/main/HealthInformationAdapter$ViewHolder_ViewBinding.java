/*
 * Binds the HealthInformationAdapter row holder's spacer view, cover image and two text views to
 * the inflated row, and clears them on unbind. The spacer uses plain findRequiredView with no cast
 * because its field is a bare View. The other three views are checked against ImageView or
 * TextView.
 */
package com.app.ui.adapter.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class HealthInformationAdapter$ViewHolder_ViewBinding<T extends HealthInformationAdapter.ViewHolder>
        implements Unbinder {

    protected T target;

    @UiThread
    public HealthInformationAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.spaceView = Utils.findRequiredView(source, R.id.space_view, "field \'spaceView\'");
        target.informationIv = Utils.findRequiredViewAsType(source, R.id.information_iv, "field \'informationIv\'", ImageView
                .class);
        target.informationMsgTv = Utils.findRequiredViewAsType(source, R.id.information_msg_tv,
                "field \'informationMsgTv\'", TextView.class);
        target.informationTypeTv = Utils.findRequiredViewAsType(source, R.id.information_type_tv,
                "field \'informationTypeTv\'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Because unbind is guarded by the null target, it is single-use, and calling it twice
        // throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.spaceView = null;
        target.informationIv = null;
        target.informationMsgTv = null;
        target.informationTypeTv = null;

        // Clearing target last is what arms the double-unbind check above.
        this.target = null;
    }
}
