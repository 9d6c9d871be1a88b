/*
 * Binds the five views of one pay-details row by resource id into the holder's fields and clears
 * them on unbind. Binding happens once per inflated row, and a second unbind throws because target
 * is already null.
 */
package com.app.ui.adapter.hospital.examine;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class ProjectPayDetailsAdapter$ViewHolder_ViewBinding<T extends ProjectPayDetailsAdapter.ViewHolder> implements Unbinder{
  protected T target;

  @UiThread
  public ProjectPayDetailsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id in the row layout makes this lookup throw with the field name, so the layout
    // must keep all five ids.
    target.projectPayIv = Utils.findRequiredViewAsType(source, R.id.project_pay_iv, "field 'projectPayIv'", ImageView.class);
    target.projectPayCodeTv = Utils.findRequiredViewAsType(source, R.id.project_pay_code_tv, "field 'projectPayCodeTv'", TextView.class);
    target.projectStateTv = Utils.findRequiredViewAsType(source, R.id.project_state_tv, "field 'projectStateTv'", TextView.class);
    target.projectPayValueTv = Utils.findRequiredViewAsType(source, R.id.project_pay_value_tv, "field 'projectPayValueTv'", TextView.class);
    target.projectPayLl = Utils.findRequiredViewAsType(source, R.id.project_pay_ll, "field 'projectPayLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the references detaches the holder from the row's views.
    target.projectPayIv = null;
    target.projectPayCodeTv = null;
    target.projectStateTv = null;
    target.projectPayValueTv = null;
    target.projectPayLl = null;

    this.target = null;
  }
}
