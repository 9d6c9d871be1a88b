/*
 * ButterKnife-style binder that fills the views of QueueAdapter.ViewHolder from an inflated queue
 * row and later releases them. The constructor finds each required view by id and casts it to the
 * field's type. unbind nulls every field and the target, so calling it twice throws.
 */
package com.app.ui.adapter.hospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.ui.view.CheckSwitchView;
import com.gj.eye.patient.R;

public class QueueAdapter$ViewHolder_ViewBinding<T extends QueueAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public QueueAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name is the description used in the error raised when the view is
        // missing from the layout.
        target.docIv = Utils.findRequiredViewAsType(source, R.id.doc_iv, "field 'docIv'", ImageView.class);
        target.patNumberPresentTv = Utils.findRequiredViewAsType(source, R.id.pat_number_present_tv, "field 'patNumberPresentTv'", TextView.class);
        target.docNameTv = Utils.findRequiredViewAsType(source, R.id.doc_name_tv, "field 'docNameTv'", TextView.class);
        target.docDeptTv = Utils.findRequiredViewAsType(source, R.id.doc_dept_tv, "field 'docDeptTv'", TextView.class);
        target.patNumberTimeTv = Utils.findRequiredViewAsType(source, R.id.pat_number_time_tv, "field 'patNumberTimeTv'", TextView.class);
        target.patNumberTv = Utils.findRequiredViewAsType(source, R.id.pat_number_tv, "field 'patNumberTv'", TextView.class);
        target.patNumberFrontTv = Utils.findRequiredViewAsType(source, R.id.pat_number_front_tv, "field 'patNumberFrontTv'", TextView.class);
        target.patNumberCb = Utils.findRequiredViewAsType(source, R.id.pat_number_cb, "field 'patNumberCb'", CheckSwitchView.class);
        target.patNumberWarnTv = Utils.findRequiredViewAsType(source, R.id.pat_number_warn_tv, "field 'patNumberWarnTv'", TextView.class);
        // The field is a plain View, so no type cast is requested.
        target.spaceView = Utils.findRequiredView(source, R.id.space_view, "field 'spaceView'");
        target.patNumberArriveTv = Utils.findRequiredViewAsType(source, R.id.pat_number_arrive_tv, "field 'patNumberArriveTv'", TextView.class);
        target.patNumberCallLl = Utils.findRequiredViewAsType(source, R.id.pat_number_call_ll, "field 'patNumberCallLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.docIv = null;
        target.patNumberPresentTv = null;
        target.docNameTv = null;
        target.docDeptTv = null;
        target.patNumberTimeTv = null;
        target.patNumberTv = null;
        target.patNumberFrontTv = null;
        target.patNumberCb = null;
        target.patNumberWarnTv = null;
        target.spaceView = null;
        target.patNumberArriveTv = null;
        target.patNumberCallLl = null;

        // Clearing the target is what makes later unbind calls fail.
        this.target = null;
    }
}
