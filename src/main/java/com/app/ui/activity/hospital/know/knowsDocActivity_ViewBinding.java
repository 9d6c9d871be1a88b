/*
 * Connects knowsDocActivity's recycler field to the view found under the given root, and
 * disconnects it in unbind. The lookup checks the view's type and fails if the id is absent.
 */
package com.app.ui.activity.hospital.know;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.ui.view.refresh.RefreshRecyclerView;
import com.gj.eye.patient.R;

public class knowsDocActivity_ViewBinding<T extends knowsDocActivity> implements Unbinder {
  protected T target;

  @UiThread
  public knowsDocActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;

    this.target = null;
  }
}
