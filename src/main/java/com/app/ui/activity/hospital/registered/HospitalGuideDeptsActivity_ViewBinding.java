/*
 * Binds the RefreshMoreList at R.id.lv into the activity's lv field; unbind releases it and throws
 * if the bindings were already cleared.
 */
package com.app.ui.activity.hospital.registered;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.ui.view.refresh.RefreshMoreList;
import com.gj.eye.patient.R;

public class HospitalGuideDeptsActivity_ViewBinding<T extends HospitalGuideDeptsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HospitalGuideDeptsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Missing id or wrong view type aborts construction with an exception, so lv is never left
    // null after binding.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RefreshMoreList.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv = null;
    this.target = null;
  }
}
