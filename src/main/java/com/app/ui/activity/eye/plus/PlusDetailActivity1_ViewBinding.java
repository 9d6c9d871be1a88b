/*
 * Connects a PlusDetailActivity1 to its inflated layout by putting each view found by id into the
 * activity's ButterKnife fields. It also routes clicks on doc_info_rl to the activity's
 * no-argument onClick. The constructor does every lookup and listener setup at once, keeping the
 * clickable view so its listener can be detached later. unbind nulls each assigned field, removes
 * the listener and clears target, so it works only once.
 */
package com.app.ui.activity.eye.plus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.ui.activity.R;
import com.app.ui.view.eye.palus.PlusTopView;

public class PlusDetailActivity1_ViewBinding<T extends PlusDetailActivity1> implements Unbinder {
  /**
   * A null value marks the bindings as cleared; unbind checks it first.
   */
  protected T target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View docInfoRl;

  @UiThread
  public PlusDetailActivity1_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong class; the quoted string
    // names the field in that error.
    target.plusDetailTopView = Utils.findRequiredViewAsType(source, R.id.plus_detail_top_view, "field 'plusDetailTopView'", PlusTopView.class);
    target.plusRemarkLt = Utils.findRequiredViewAsType(source, R.id.remark_lt, "field 'plusRemarkLt'", LinearLayout.class);
    target.plusRemarkTv = Utils.findRequiredViewAsType(source, R.id.plus_remark_tv, "field 'plusRemarkTv'", TextView.class);
    target.patIllEt = Utils.findRequiredViewAsType(source, R.id.pat_ill_et, "field 'patIllEt'", EditText.class);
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
    // The quoted text names the handler in the error thrown when doc_info_rl is missing.
    view = Utils.findRequiredView(source, R.id.doc_info_rl, "method 'onClick'");
    docInfoRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no view, so the clicked view p0 is dropped.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.plusDetailTopView = null;
    target.plusRemarkLt = null;
    target.plusRemarkTv = null;
    target.patIllEt = null;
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

    // The listener captures target, so it is removed before the view reference is dropped.
    docInfoRl.setOnClickListener(null);
    docInfoRl = null;

    // Cleared last so a repeated unbind reaches the guard.
    this.target = null;
  }
}
