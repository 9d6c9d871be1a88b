/*
 * Binds the activity's RefreshMoreList found under R.id.lv into its lv field, and unbind releases
 * it.
 */
package com.app.ui.activity.hospital.hospitalized;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.ui.view.refresh.RefreshMoreList;
import com.gj.eye.patient.R;

public class HospitalizedPayRecordActivity_ViewBinding<T extends HospitalizedPayRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HospitalizedPayRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RefreshMoreList.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check because the first one already nulled target, so it
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv = null;
    this.target = null;
  }
}
