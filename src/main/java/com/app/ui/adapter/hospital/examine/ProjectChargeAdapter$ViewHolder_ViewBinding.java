/*
 * Binds the four views of a charge row holder by id and nulls them on unbind; a second unbind
 * throws because the target reference is cleared after the first.
 */
package com.app.ui.adapter.hospital.examine;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class ProjectChargeAdapter$ViewHolder_ViewBinding<T extends ProjectChargeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProjectChargeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The divider is bound as a plain view, since only its visibility is changed.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    // These lookups are typed, so a view of another class under the same id fails here instead of
    // at use.
    target.projectNameTv = Utils.findRequiredViewAsType(source, R.id.project_name_tv, "field 'projectNameTv'", TextView.class);
    target.projectChargeValueTv = Utils.findRequiredViewAsType(source, R.id.project_charge_value_tv, "field 'projectChargeValueTv'", TextView.class);
    target.projectCountTv = Utils.findRequiredViewAsType(source, R.id.project_count_tv, "field 'projectCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lineView = null;
    target.projectNameTv = null;
    target.projectChargeValueTv = null;
    target.projectCountTv = null;

    this.target = null;
  }
}
