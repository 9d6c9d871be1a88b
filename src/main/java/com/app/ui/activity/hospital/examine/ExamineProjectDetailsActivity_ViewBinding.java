/*
 * Binds the five view fields of ExamineProjectDetailsActivity to their layout ids and clears them
 * again. The constructor looks up each id in the source view and casts the result to the field's
 * type. The quoted field name is used in the error if a view is missing or has the wrong type.
 * unbind nulls the same fields.
 */
package com.app.ui.activity.hospital.examine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class ExamineProjectDetailsActivity_ViewBinding<T extends ExamineProjectDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ExamineProjectDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.deptNameTv = Utils.findRequiredViewAsType(source, R.id.dept_name_tv, "field 'deptNameTv'", TextView.class);
    target.deptDocNameTv = Utils.findRequiredViewAsType(source, R.id.dept_doc_name_tv, "field 'deptDocNameTv'", TextView.class);
    target.deptChargeTv = Utils.findRequiredViewAsType(source, R.id.dept_charge_tv, "field 'deptChargeTv'", TextView.class);
    target.deptChargeHintTv = Utils.findRequiredViewAsType(source, R.id.dept_charge_hint_tv, "field 'deptChargeHintTv'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.deptNameTv = null;
    target.deptDocNameTv = null;
    target.deptChargeTv = null;
    target.deptChargeHintTv = null;
    target.lv = null;

    this.target = null;
  }
}
