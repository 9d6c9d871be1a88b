/*
 * Binds the views of CheckExamineDetailActivity. The constructor looks up each required TextView
 * by id in the source view and stores it in the matching field of the target. unbind clears those
 * fields and drops the target. The text argument of each lookup names the field in the error that
 * ButterKnife raises when a view is missing or has the wrong type.
 */
package com.app.ui.activity.hospital.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class CheckExamineDetailActivity_ViewBinding<T extends CheckExamineDetailActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  protected T target;

  @UiThread
  public CheckExamineDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.examineHosNameTv = Utils.findRequiredViewAsType(source, R.id.examine_hos_name_tv, "field 'examineHosNameTv'", TextView.class);
    target.patNameTv = Utils.findRequiredViewAsType(source, R.id.pat_name_tv, "field 'patNameTv'", TextView.class);
    target.checkDocNameSendTv = Utils.findRequiredViewAsType(source, R.id.check_doc_name_send_tv, "field 'checkDocNameSendTv'", TextView.class);
    target.patSexTv = Utils.findRequiredViewAsType(source, R.id.pat_sex_tv, "", TextView.class);
    target.checkDocNameTv = Utils.findRequiredViewAsType(source, R.id.check_doc_name_tv, "field 'checkDocNameTv'", TextView.class);
    target.patAgeTv = Utils.findRequiredViewAsType(source, R.id.pat_age_tv, "field 'patAgeTv'", TextView.class);
    target.checkConfirmDocNameTv = Utils.findRequiredViewAsType(source, R.id.check_confirm_doc_name_tv, "field 'checkConfirmDocNameTv'", TextView.class);
    target.examineSendDateTv = Utils.findRequiredViewAsType(source, R.id.examine_send_date_tv, "field 'examineSendDateTv'", TextView.class);
    target.examineDateTv = Utils.findRequiredViewAsType(source, R.id.examine_date_tv, "field 'examineDateTv'", TextView.class);
    target.examineResultTv = Utils.findRequiredViewAsType(source, R.id.examine_result_tv, "field 'examineResultTv'", TextView.class);
    target.examineResultDescribeTv = Utils.findRequiredViewAsType(source, R.id.examine_result_describe_tv, "field 'examineResultDescribeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.examineHosNameTv = null;
    target.patNameTv = null;
    target.checkDocNameSendTv = null;
    target.patSexTv = null;
    target.checkDocNameTv = null;
    target.patAgeTv = null;
    target.checkConfirmDocNameTv = null;
    target.examineSendDateTv = null;
    target.examineDateTv = null;
    target.examineResultTv = null;
    target.examineResultDescribeTv = null;

    // Dropping the reference releases the activity and marks this binding as cleared.
    this.target = null;
  }
}
