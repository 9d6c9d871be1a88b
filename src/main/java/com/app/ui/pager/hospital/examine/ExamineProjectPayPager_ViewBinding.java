/*
 * Wires an ExamineProjectPayPager to its layout. The list and two price text views go into the
 * pager's fields, and taps on the total-price text and on the pay view both go to the pager's
 * single onClick. The two clickable views are kept in fields so that unbind can detach their
 * listeners.
 */
package com.app.ui.pager.hospital.examine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class ExamineProjectPayPager_ViewBinding<T extends ExamineProjectPayPager> implements Unbinder {
  protected T target;

  private View payPriceAllView;

  private View payView;

  @UiThread
  public ExamineProjectPayPager_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    // This view is both stored as payPriceAllTv and made clickable, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.pay_price_all_tv, "field 'payPriceAllTv' and method 'onClick'");
    target.payPriceAllTv = Utils.castView(view, R.id.pay_price_all_tv, "field 'payPriceAllTv'", TextView.class);
    payPriceAllView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payPriceTv = Utils.findRequiredViewAsType(source, R.id.pay_price_tv, "field 'payPriceTv'", TextView.class);
    // pay_tv has no field in the pager. It is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.pay_tv, "method 'onClick'");
    payView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv = null;
    target.payPriceAllTv = null;
    target.payPriceTv = null;

    // Listeners are detached before the references are dropped, so the views no longer reach the
    // pager through the anonymous listeners.
    payPriceAllView.setOnClickListener(null);
    payPriceAllView = null;
    payView.setOnClickListener(null);
    payView = null;

    this.target = null;
  }
}
