/*
 * Connects RecordDetailActivity's annotated fields to views found in the given source view. It
 * also sends clicks on the date text and the delete button to the activity's onClick, which
 * switches on the view id. Every lookup is required, so a missing or wrongly typed view throws
 * with the quoted field description. unbind clears the fields, detaches both listeners and drops
 * the target, and throws if called a second time.
 */
package com.app.ui.activity.pat.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class RecordDetailActivity_ViewBinding<T extends RecordDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for delRecordView.
   */
  private View recordDataView;

  private View delRecordView;

  @UiThread
  public RecordDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.record_data_tv, "field 'recordDataTv' and method 'onClick'");
    target.recordDataTv = Utils.castView(view, R.id.record_data_tv, "field 'recordDataTv'", TextView.class);
    recordDataView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding one to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dataDocInfoTv = Utils.findRequiredViewAsType(source, R.id.data_doc_info_tv, "field 'dataDocInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.del_record_btn, "field 'delRecordBtn' and method 'onClick'");
    target.delRecordBtn = Utils.castView(view, R.id.del_record_btn, "field 'delRecordBtn'", Button.class);
    delRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recordDelLl = Utils.findRequiredViewAsType(source, R.id.record_del_ll, "field 'recordDelLl'", LinearLayout.class);
    target.recordContextEt = Utils.findRequiredViewAsType(source, R.id.record_context_et, "field 'recordContextEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recordDataTv = null;
    target.dataDocInfoTv = null;
    target.delRecordBtn = null;
    target.recordDelLl = null;
    target.recordContextEt = null;

    recordDataView.setOnClickListener(null);
    recordDataView = null;
    delRecordView.setOnClickListener(null);
    delRecordView = null;

    this.target = null;
  }
}
