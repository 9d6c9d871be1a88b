/*
 * Connects a PlusApplyActivity to its inflated layout. It puts each view found by id into the
 * activity's fields and sends clicks on two views to the activity's onClick(View). The constructor
 * does all lookups and listener setup in one pass. It keeps the two clickable views in its own
 * fields so unbind can detach their listeners later. unbind reverses every assignment, then clears
 * target, so it can succeed only once per binding.
 */
package com.app.ui.activity.eye.plus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.ui.activity.R;
import com.app.ui.view.eye.EditLinearLayout;

public class PlusApplyActivity_ViewBinding<T extends PlusApplyActivity> implements Unbinder {
  /**
   * Held until unbind; a null value here is what marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Stored only so unbind can remove the click listener from this view.
   */
  private View viewDocRl;

  private View patCutTv;

  @UiThread
  public PlusApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted string names the field in that error message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.editLinearLayout = Utils.findRequiredViewAsType(source, R.id.edit_ll, "field 'editLinearLayout'", EditLinearLayout.class);
    target.docIv = Utils.findRequiredViewAsType(source, R.id.doc_iv, "field 'docIv'", ImageView.class);
    target.docNameTv = Utils.findRequiredViewAsType(source, R.id.doc_name_tv, "field 'docNameTv'", TextView.class);
    target.docWorkTv = Utils.findRequiredViewAsType(source, R.id.doc_work_tv, "field 'docWorkTv'", TextView.class);
    target.docHospitalTv = Utils.findRequiredViewAsType(source, R.id.doc_hospital_tv, "field 'docHospitalTv'", TextView.class);
    target.docOfficeTv = Utils.findRequiredViewAsType(source, R.id.doc_office_tv, "field 'docOfficeTv'", TextView.class);
    target.patNameTv = Utils.findRequiredViewAsType(source, R.id.pat_name_tv, "field 'patNameTv'", TextView.class);
    target.patNumberTv = Utils.findRequiredViewAsType(source, R.id.pat_number_tv, "field 'patNumberTv'", TextView.class);
    target.patPhoneTv = Utils.findRequiredViewAsType(source, R.id.pat_phone_tv, "field 'patPhoneTv'", TextView.class);
    target.patAgeTv = Utils.findRequiredViewAsType(source, R.id.pat_age_tv, "field 'patAgeTv'", TextView.class);
    target.patSexTv = Utils.findRequiredViewAsType(source, R.id.pat_sex_tv, "field 'patSexTv'", TextView.class);
    target.patIllEt = Utils.findRequiredViewAsType(source, R.id.pat_ill_et, "field 'patIllEt'", EditText.class);
    // The local view is reused for each clickable lookup, and the quoted text names the handler in
    // any missing-view error.
    view = Utils.findRequiredView(source, R.id.view_doc_rl, "method 'onClick'");
    viewDocRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share one onClick(View), so the activity must tell them apart by
        // p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pat_cut_tv, "method 'onClick'");
    patCutTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because target was nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.scrollView = null;
    target.editLinearLayout = null;
    target.docIv = null;
    target.docNameTv = null;
    target.docWorkTv = null;
    target.docHospitalTv = null;
    target.docOfficeTv = null;
    target.patNameTv = null;
    target.patNumberTv = null;
    target.patPhoneTv = null;
    target.patAgeTv = null;
    target.patSexTv = null;
    target.patIllEt = null;

    // Listeners are removed before the field is dropped because each anonymous listener captures
    // target, and the view would otherwise keep the activity reachable.
    viewDocRl.setOnClickListener(null);
    viewDocRl = null;
    patCutTv.setOnClickListener(null);
    patCutTv = null;

    // Cleared last so any later unbind hits the guard above.
    this.target = null;
  }
}
