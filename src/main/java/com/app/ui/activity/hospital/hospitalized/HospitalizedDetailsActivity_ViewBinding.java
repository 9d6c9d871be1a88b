/*
 * Connects an activity's layout to its fields and its click handler. The constructor stores eight
 * looked-up views directly in the target. It then gives four more views debounced listeners that
 * all call the target's single onClick(View). unbind may run only once: it nulls every field the
 * constructor set and detaches each listener.
 */
package com.app.ui.activity.hospital.hospitalized;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class HospitalizedDetailsActivity_ViewBinding<T extends HospitalizedDetailsActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value here marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * Views that only carry a listener are held here rather than on the target, because unbind needs
   * them to remove their listeners.
   */
  private View hospitalizedPayView;

  private View timeFrontView;

  private View timeLaterView;

  private View patPayRecordView;

  @UiThread
  public HospitalizedDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the id is missing from source or the view is not a TextView, so a
    // broken layout fails here and not later on a null field.
    target.patNameTv = Utils.findRequiredViewAsType(source, R.id.pat_name_tv, "field 'patNameTv'", TextView.class);
    target.patMsgTv = Utils.findRequiredViewAsType(source, R.id.pat_msg_tv, "field 'patMsgTv'", TextView.class);
    target.patHospitalizedTimeTv = Utils.findRequiredViewAsType(source, R.id.pat_hospitalized_time_tv, "field 'patHospitalizedTimeTv'", TextView.class);
    target.chargeTotalTv = Utils.findRequiredViewAsType(source, R.id.charge_total_tv, "field 'chargeTotalTv'", TextView.class);
    target.chargeTotalPrepayTv = Utils.findRequiredViewAsType(source, R.id.charge_total_prepay_tv, "field 'chargeTotalPrepayTv'", TextView.class);
    target.chargeTotalBalanceTv = Utils.findRequiredViewAsType(source, R.id.charge_total_balance_tv, "field 'chargeTotalBalanceTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.hospitalized_pay_tv, "method 'onClick'");
    hospitalizedPayView = view;
    // All four listeners call the same onClick, so the activity must tell the views apart by
    // v.getId(). The debouncing base class swallows a click that follows another one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_front_tv, "method 'onClick'");
    timeFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_later_tv, "method 'onClick'");
    timeLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pat_pay_record_tv, "method 'onClick'");
    patPayRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.patNameTv = null;
    target.patMsgTv = null;
    target.patHospitalizedTimeTv = null;
    target.chargeTotalTv = null;
    target.chargeTotalPrepayTv = null;
    target.chargeTotalBalanceTv = null;
    target.timeTv = null;
    target.lv = null;

    // Removing each listener first matters: otherwise a view that outlives the activity keeps a
    // listener that still references the activity.
    hospitalizedPayView.setOnClickListener(null);
    hospitalizedPayView = null;
    timeFrontView.setOnClickListener(null);
    timeFrontView = null;
    timeLaterView.setOnClickListener(null);
    timeLaterView = null;
    patPayRecordView.setOnClickListener(null);
    patPayRecordView = null;
    this.target = null;
  }
}
