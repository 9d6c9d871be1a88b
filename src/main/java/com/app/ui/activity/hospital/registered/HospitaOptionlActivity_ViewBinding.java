/*
 * Stores the ListView at R.id.lv in the activity's lv field on construction and nulls it again in
 * unbind, which may be called only once.
 */
package com.app.ui.activity.hospital.registered;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class HospitaOptionlActivity_ViewBinding<T extends HospitaOptionlActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HospitaOptionlActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks R.id.lv or that view is not a ListView.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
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
