/*
 * Wires a PatOrderAdapter1.ViewHolder to the views of one order row. The constructor finds the
 * time, state, message, hospital, patient and pay-time text views, the three action buttons and
 * their RelativeLayout container by id in the source view, failing at once if one is missing or of
 * the wrong type. unbind nulls all ten fields and then the target, and it can run only once.
 */
package com.app.ui.adapter.pat.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class PatOrderAdapter1$ViewHolder_ViewBinding<T extends PatOrderAdapter1.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PatOrderAdapter1$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    target.orderStateTv = Utils.findRequiredViewAsType(source, R.id.order_state_tv, "field 'orderStateTv'", TextView.class);
    target.orderMsgTv = Utils.findRequiredViewAsType(source, R.id.order_msg_tv, "field 'orderMsgTv'", TextView.class);
    target.orderHosTv = Utils.findRequiredViewAsType(source, R.id.order_hos_tv, "field 'orderHosTv'", TextView.class);
    target.orderPatTv = Utils.findRequiredViewAsType(source, R.id.order_pat_tv, "field 'orderPatTv'", TextView.class);
    target.orderPayTimeTv = Utils.findRequiredViewAsType(source, R.id.order_pay_time_tv, "field 'orderPayTimeTv'", TextView.class);
    target.orderTypeCancelTv = Utils.findRequiredViewAsType(source, R.id.order_type_cancel_tv, "field 'orderTypeCancelTv'", TextView.class);
    target.orderTypePayTv = Utils.findRequiredViewAsType(source, R.id.order_type_pay_tv, "field 'orderTypePayTv'", TextView.class);
    // The field named orderPayAgainTv maps to order_type_again_tv; the adapter's onChildClick
    // matches that same id to report action 2.
    target.orderPayAgainTv = Utils.findRequiredViewAsType(source, R.id.order_type_again_tv, "field 'orderPayAgainTv'", TextView.class);
    // This view is cast to RelativeLayout, so the layout must declare this id with that class.
    target.orderTypeRl = Utils.findRequiredViewAsType(source, R.id.order_type_rl, "field 'orderTypeRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderTimeTv = null;
    target.orderStateTv = null;
    target.orderMsgTv = null;
    target.orderHosTv = null;
    target.orderPatTv = null;
    target.orderPayTimeTv = null;
    target.orderTypeCancelTv = null;
    target.orderTypePayTv = null;
    target.orderPayAgainTv = null;
    target.orderTypeRl = null;

    this.target = null;
  }
}
