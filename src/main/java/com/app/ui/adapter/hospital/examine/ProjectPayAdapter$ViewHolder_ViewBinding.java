/*
 * Binds the eight views of a payment row holder by id and nulls them on unbind. The spacer and the
 * three dividers are bound as plain views because only their visibility changes, while the option
 * icon, the two labels and the clickable row container are bound to their concrete types.
 */
package com.app.ui.adapter.hospital.examine;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class ProjectPayAdapter$ViewHolder_ViewBinding<T extends ProjectPayAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProjectPayAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.spaceView = Utils.findRequiredView(source, R.id.space_view, "field 'spaceView'");
    target.projectOptionIv = Utils.findRequiredViewAsType(source, R.id.project_option_iv, "field 'projectOptionIv'", ImageView.class);
    target.projectNameTv = Utils.findRequiredViewAsType(source, R.id.project_name_tv, "field 'projectNameTv'", TextView.class);
    target.projectValueTv = Utils.findRequiredViewAsType(source, R.id.project_value_tv, "field 'projectValueTv'", TextView.class);
    // The row container is the click target for opening details, so it must be found as a
    // RelativeLayout.
    target.projectLl = Utils.findRequiredViewAsType(source, R.id.project_ll, "field 'projectLl'", RelativeLayout.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.lineItemView = Utils.findRequiredView(source, R.id.line_item_view, "field 'lineItemView'");
    target.lineGroupView = Utils.findRequiredView(source, R.id.line_group_view, "field 'lineGroupView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // After the first unbind the target is null, so calling unbind again throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spaceView = null;
    target.projectOptionIv = null;
    target.projectNameTv = null;
    target.projectValueTv = null;
    target.projectLl = null;
    target.lineView = null;
    target.lineItemView = null;
    target.lineGroupView = null;

    this.target = null;
  }
}
