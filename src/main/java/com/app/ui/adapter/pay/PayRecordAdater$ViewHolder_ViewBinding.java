/*
 * Connects the six view fields of PayRecordAdater.ViewHolder to the views in a payment row, looked
 * up by id, and sets them back to null on unbind.
 */
package com.app.ui.adapter.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class PayRecordAdater$ViewHolder_ViewBinding<T extends PayRecordAdater.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PayRecordAdater$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or has a different view
    // type. The quoted field name is used in that error message.
    target.docIv = Utils.findRequiredViewAsType(source, R.id.doc_iv, "field 'docIv'", ImageView.class);
    target.docNameTv = Utils.findRequiredViewAsType(source, R.id.doc_name_tv, "field 'docNameTv'", TextView.class);
    target.payTimeTv = Utils.findRequiredViewAsType(source, R.id.pay_time_tv, "field 'payTimeTv'", TextView.class);
    target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.pay_type_tv, "field 'payTypeTv'", TextView.class);
    target.payTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'payTv'", TextView.class);
    target.patStatusTv = Utils.findRequiredViewAsType(source, R.id.pat_status_tv, "field 'patStatusTv'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version. Because target is set to null at the
   * end, a second call throws IllegalStateException.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.docIv = null;
    target.docNameTv = null;
    target.payTimeTv = null;
    target.payTypeTv = null;
    target.payTv = null;
    target.patStatusTv = null;

    this.target = null;
  }
}
