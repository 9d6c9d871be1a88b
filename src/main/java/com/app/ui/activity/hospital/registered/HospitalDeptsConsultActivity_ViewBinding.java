/*
 * Binds and releases the two list fields of HospitalDeptsConsultActivity. The constructor looks up
 * each view by id and fails if it is missing or has the wrong type. unbind clears both fields and
 * the target, and any later unbind throws IllegalStateException.
 */
package com.app.ui.activity.hospital.registered;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class HospitalDeptsConsultActivity_ViewBinding<T extends HospitalDeptsConsultActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HospitalDeptsConsultActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.groupLv = Utils.findRequiredViewAsType(source, R.id.group_lv, "field 'groupLv'", ListView.class);
    target.itemsLv = Utils.findRequiredViewAsType(source, R.id.items_lv, "field 'itemsLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupLv = null;
    target.itemsLv = null;

    this.target = null;
  }
}
