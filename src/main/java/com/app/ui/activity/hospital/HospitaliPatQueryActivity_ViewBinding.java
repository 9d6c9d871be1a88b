/*
 * Binds HospitaliPatQueryActivity's views with ButterKnife. The constructor fills three text
 * fields: patient name, card id and hospital name. It also sets debounced click listeners on five
 * views: the patient row, the hospital row and the three query buttons. All five call
 * target.onClick(View) with the tapped view, so the activity tells them apart by id. unbind nulls
 * the text fields, removes every listener and clears the target. It can only be called once.
 */
package com.app.ui.activity.hospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class HospitaliPatQueryActivity_ViewBinding<T extends HospitaliPatQueryActivity> implements Unbinder {
  protected T target;

  /**
   * These five views are kept only so unbind can remove their listeners.
   */
  private View patNameView;

  private View hospitalNameView;

  private View hospitalPatQueryView;

  private View checkExamineQueryView;

  private View checkVerifyQueryView;

  @UiThread
  public HospitaliPatQueryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each of the five lookups below. Each one is saved into its own field before the
    // next lookup replaces it.
    View view;
    target.patNameTv = Utils.findRequiredViewAsType(source, R.id.pat_name_tv, "field 'patNameTv'", TextView.class);
    target.patCartIdTv = Utils.findRequiredViewAsType(source, R.id.pat_cart_id_tv, "field 'patCartIdTv'", TextView.class);
    target.hospitalNameTv = Utils.findRequiredViewAsType(source, R.id.hospital_name_tv, "field 'hospitalNameTv'", TextView.class);
    // Every view bound here is required, so a missing id makes the constructor throw and names the
    // field or method it was for.
    view = Utils.findRequiredView(source, R.id.pat_name_ll, "method 'onClick'");
    patNameView = view;
    // The debouncing listener drops a tap that follows right after another. A quick double tap
    // therefore calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hospital_name_ll, "method 'onClick'");
    hospitalNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hospital_pat_query_tv, "method 'onClick'");
    hospitalPatQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_examine_query_tv, "method 'onClick'");
    checkExamineQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_verify_query_tv, "method 'onClick'");
    checkVerifyQueryView = view;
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
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.patNameTv = null;
    target.patCartIdTv = null;
    target.hospitalNameTv = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the activity.
    patNameView.setOnClickListener(null);
    patNameView = null;
    hospitalNameView.setOnClickListener(null);
    hospitalNameView = null;
    hospitalPatQueryView.setOnClickListener(null);
    hospitalPatQueryView = null;
    checkExamineQueryView.setOnClickListener(null);
    checkExamineQueryView = null;
    checkVerifyQueryView.setOnClickListener(null);
    checkVerifyQueryView = null;

    this.target = null;
  }
}
