/*
 * Connects the views of a check-verification detail layout to the matching fields of the target
 * activity, and releases them again. The constructor runs once, after the layout exists, and
 * stores each looked-up view directly in the target's fields. unbind sets every one of those
 * fields back to null and then drops the target. The stored target acts as the only state:
 * non-null means bound, null means cleared.
 */
package com.app.ui.activity.hospital.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

/**
 * The type parameter lets this binding also accept subclasses of the activity, so their inherited
 * fields get filled.
 */
public class CheckVerifyDetailActivity_ViewBinding<T extends CheckVerifyDetailActivity> implements Unbinder {
  /**
   * Non-null only between construction and the first unbind call.
   */
  protected T target;

  @UiThread
  public CheckVerifyDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // If the id is missing from source or the view has the wrong class, the lookup throws, and the
    // quoted field name appears in that error, so construction fails rather than leaving a null
    // field.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RecyclerView.class);
    target.verifyNameTv = Utils.findRequiredViewAsType(source, R.id.verify_name_tv, "field 'verifyNameTv'", TextView.class);
    target.verifyNameIdTv = Utils.findRequiredViewAsType(source, R.id.verify_name_id_tv, "field 'verifyNameIdTv'", TextView.class);
    target.patNameTv = Utils.findRequiredViewAsType(source, R.id.pat_name_tv, "field 'patNameTv'", TextView.class);
    target.deptNameTv = Utils.findRequiredViewAsType(source, R.id.dept_name_tv, "field 'deptNameTv'", TextView.class);
    target.patSexTv = Utils.findRequiredViewAsType(source, R.id.pat_sex_tv, "field 'patSexTv'", TextView.class);
    target.deptAreaTv = Utils.findRequiredViewAsType(source, R.id.dept_area_tv, "field 'deptAreaTv'", TextView.class);
    target.patAgeTv = Utils.findRequiredViewAsType(source, R.id.pat_age_tv, "field 'patAgeTv'", TextView.class);
    target.bedNumberTv = Utils.findRequiredViewAsType(source, R.id.bed_number_tv, "field 'bedNumberTv'", TextView.class);
    target.checkDocNameSendTv = Utils.findRequiredViewAsType(source, R.id.check_doc_name_send_tv, "field 'checkDocNameSendTv'", TextView.class);
    target.checkTypeTv = Utils.findRequiredViewAsType(source, R.id.check_type_tv, "field 'checkTypeTv'", TextView.class);
    target.checkDocNameTv = Utils.findRequiredViewAsType(source, R.id.check_doc_name_tv, "field 'checkDocNameTv'", TextView.class);
    target.checkSampleIdTv = Utils.findRequiredViewAsType(source, R.id.check_sample_id_tv, "field 'checkSampleIdTv'", TextView.class);
    // The two time fields map to ids without the _tv suffix (check_send_time, check_time), so a
    // rename in the layout must keep these ids.
    target.checkSendTimeTv = Utils.findRequiredViewAsType(source, R.id.check_send_time, "field 'checkSendTimeTv'", TextView.class);
    target.checktimeTv = Utils.findRequiredViewAsType(source, R.id.check_time, "field 'checktimeTv'", TextView.class);
    target.checkDiagnoseTv = Utils.findRequiredViewAsType(source, R.id.check_diagnose_tv, "field 'checkDiagnoseTv'", TextView.class);
    target.checkConfirmDocNameTv = Utils.findRequiredViewAsType(source, R.id.check_confirm_doc_name_tv, "field 'checkConfirmDocNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently passing, because the first one already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each reference lets the activity stop holding the old view tree after unbinding.
    target.rl = null;
    target.verifyNameTv = null;
    target.verifyNameIdTv = null;
    target.patNameTv = null;
    target.deptNameTv = null;
    target.patSexTv = null;
    target.deptAreaTv = null;
    target.patAgeTv = null;
    target.bedNumberTv = null;
    target.checkDocNameSendTv = null;
    target.checkTypeTv = null;
    target.checkDocNameTv = null;
    target.checkSampleIdTv = null;
    target.checkSendTimeTv = null;
    target.checktimeTv = null;
    target.checkDiagnoseTv = null;
    target.checkConfirmDocNameTv = null;

    // Clearing target last makes any later unbind call reach the check above.
    this.target = null;
  }
}
