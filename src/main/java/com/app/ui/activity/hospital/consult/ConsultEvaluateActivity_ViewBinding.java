/*
 * Binds ConsultEvaluateActivity's rating bar and comment layout from a root view by id, and throws
 * if either view is missing or has the wrong type. unbind clears both fields and the target, so a
 * second unbind throws IllegalStateException.
 */
package com.app.ui.activity.hospital.consult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.ui.view.MaxEditextLayout;
import com.gj.eye.patient.R;

public class ConsultEvaluateActivity_ViewBinding<T extends ConsultEvaluateActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ConsultEvaluateActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.docGradeRb = Utils.findRequiredViewAsType(source, R.id.doc_grade_rb, "field 'docGradeRb'", RatingBar.class);
    target.evaImportLayout = Utils.findRequiredViewAsType(source, R.id.eva_import_layout, "field 'evaImportLayout'", MaxEditextLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.docGradeRb = null;
    target.evaImportLayout = null;

    this.target = null;
  }
}
