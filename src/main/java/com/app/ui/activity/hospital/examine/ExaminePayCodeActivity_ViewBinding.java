/*
 * Binds ExaminePayCodeActivity's code ImageView from the source view. unbind nulls that field and
 * then the target, so calling it twice throws.
 */
package com.app.ui.activity.hospital.examine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class ExaminePayCodeActivity_ViewBinding<T extends ExaminePayCodeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ExaminePayCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.codeIv = Utils.findRequiredViewAsType(source, R.id.code_iv, "field 'codeIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of the first unbind, so this check turns a second call into
    // an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.codeIv = null;

    this.target = null;
  }
}
