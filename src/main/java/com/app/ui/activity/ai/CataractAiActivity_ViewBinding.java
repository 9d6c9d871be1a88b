/*
 * Binds the selector and the row container of CataractAiActivity by view id when the activity is
 * bound, and fails if either id is absent. unbind nulls both fields and the target reference.
 */
package com.app.ui.activity.ai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.ui.view.SingleSelectView;
import com.gj.eye.patient.R;

public class CataractAiActivity_ViewBinding<T extends CataractAiActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CataractAiActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.cataractSv = Utils.findRequiredViewAsType(source, R.id.cataract_sv, "field 'cataractSv'", SingleSelectView.class);
    target.cataractLl = Utils.findRequiredViewAsType(source, R.id.cataract_ll, "field 'cataractLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.cataractSv = null;
    target.cataractLl = null;

    this.target = null;
  }
}
