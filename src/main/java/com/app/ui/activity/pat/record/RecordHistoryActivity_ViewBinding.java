/*
 * Finds RecordHistoryActivity's prompt TextView and its MaxEditextLayout in the given source view
 * and assigns them to its fields. Both lookups are required, so a missing or mistyped view throws.
 * unbind nulls both fields and the target, and throws if called again.
 */
package com.app.ui.activity.pat.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.ui.view.MaxEditextLayout;
import com.gj.eye.patient.R;

public class RecordHistoryActivity_ViewBinding<T extends RecordHistoryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RecordHistoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
    target.etLayout = Utils.findRequiredViewAsType(source, R.id.max_editext_layout, "field 'etLayout'", MaxEditextLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeNameTv = null;
    target.etLayout = null;

    this.target = null;
  }
}
