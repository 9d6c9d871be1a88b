/*
 * Looks up R.id.lv as a ListView and stores it in the activity's lv field; unbind clears it and
 * throws if run twice.
 */
package com.app.ui.activity.hospital.queue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class QueuesActivity_ViewBinding<T extends QueuesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QueuesActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails immediately if R.id.lv is absent or is not a ListView, instead of leaving lv null.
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
