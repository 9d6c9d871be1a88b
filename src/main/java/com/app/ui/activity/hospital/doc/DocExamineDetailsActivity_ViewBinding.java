/*
 * ButterKnife binding for DocExamineDetailsActivity. The constructor finds each view by id in the
 * source view, checks its class and assigns it to the matching activity field. unbind clears those
 * fields and then the stored target, so a binding can be unbound only once and a second call
 * throws.
 */
package com.app.ui.activity.hospital.doc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class DocExamineDetailsActivity_ViewBinding<T extends DocExamineDetailsActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the fields have already been
   * released.
   */
  protected T target;

  @UiThread
  public DocExamineDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with this id exists or the view is not of the given
    // class. The quoted text names the field in that error.
    target.examineTypeNameTv = Utils.findRequiredViewAsType(source, R.id.examine_type_name_tv, "field 'examineTypeNameTv'", TextView.class);
    target.examineProjectsLl = Utils.findRequiredViewAsType(source, R.id.examine_projects_ll, "field 'examineProjectsLl'", LinearLayout.class);
    target.patNameTv = Utils.findRequiredViewAsType(source, R.id.pat_name_tv, "field 'patNameTv'", TextView.class);
    target.patPhoneTv = Utils.findRequiredViewAsType(source, R.id.pat_phone_tv, "field 'patPhoneTv'", TextView.class);
    target.patNumberIdTv = Utils.findRequiredViewAsType(source, R.id.pat_number_id_tv, "field 'patNumberIdTv'", TextView.class);
    target.patCardIdTv = Utils.findRequiredViewAsType(source, R.id.pat_card_id_tv, "", TextView.class);
    target.docNameTv = Utils.findRequiredViewAsType(source, R.id.doc_name_tv, "field 'docNameTv'", TextView.class);
    target.docTimeTv = Utils.findRequiredViewAsType(source, R.id.doc_time_tv, "field 'docTimeTv'", TextView.class);
    target.illMainTv = Utils.findRequiredViewAsType(source, R.id.ill_main_tv, "field 'illMainTv'", TextView.class);
    target.illDiagnoseTv = Utils.findRequiredViewAsType(source, R.id.ill_diagnose_tv, "field 'illDiagnoseTv'", TextView.class);
    target.illRemarkTv = Utils.findRequiredViewAsType(source, R.id.ill_remark_tv, "field 'illRemarkTv'", TextView.class);
    target.illTypeContentTv = Utils.findRequiredViewAsType(source, R.id.ill_type_content_tv, "field 'illTypeContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the activity's references to its views.
    target.examineTypeNameTv = null;
    target.examineProjectsLl = null;
    target.patNameTv = null;
    target.patPhoneTv = null;
    target.patNumberIdTv = null;
    target.patCardIdTv = null;
    target.docNameTv = null;
    target.docTimeTv = null;
    target.illMainTv = null;
    target.illDiagnoseTv = null;
    target.illRemarkTv = null;
    target.illTypeContentTv = null;

    // Cleared last, so the guard above fires on any later call.
    this.target = null;
  }
}
