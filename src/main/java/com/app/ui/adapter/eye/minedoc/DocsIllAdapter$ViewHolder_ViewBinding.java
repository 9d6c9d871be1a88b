/*
 * Binds the six views of a doctor list row to the matching fields of DocsIllAdapter.ViewHolder by
 * resource id, and clears them again. The constructor fills every field from the row view. unbind
 * nulls the fields and then the stored target, so a second call to unbind throws instead of
 * running twice.
 */
package com.app.ui.adapter.eye.minedoc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class DocsIllAdapter$ViewHolder_ViewBinding<T extends DocsIllAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DocsIllAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is a required one: if the id is missing from the row, the lookup fails and its
    // message names the quoted field.
    target.docIv = Utils.findRequiredViewAsType(source, R.id.doc_iv, "field 'docIv'", ImageView.class);
    target.docNameTv = Utils.findRequiredViewAsType(source, R.id.doc_name_tv, "field 'docNameTv'", TextView.class);
    target.docWorkTv = Utils.findRequiredViewAsType(source, R.id.doc_work_tv, "field 'docWorkTv'", TextView.class);
    target.docHospitalTv = Utils.findRequiredViewAsType(source, R.id.doc_hospital_tv, "field 'docHospitalTv'", TextView.class);
    target.docOfficeTv = Utils.findRequiredViewAsType(source, R.id.doc_office_tv, "field 'docOfficeTv'", TextView.class);
    // The divider is bound as a plain View, so no type cast is checked for it.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.docIv = null;
    target.docNameTv = null;
    target.docWorkTv = null;
    target.docHospitalTv = null;
    target.docOfficeTv = null;
    target.lineView = null;

    this.target = null;
  }
}
