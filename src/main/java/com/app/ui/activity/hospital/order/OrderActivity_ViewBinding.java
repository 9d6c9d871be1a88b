/*
 * Connects the two rows of OrderActivity to its onClick and later detaches them; the constructor
 * finds each view, keeps a reference and installs a debouncing listener, and unbind undoes that.
 */
package com.app.ui.activity.hospital.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class OrderActivity_ViewBinding<T extends OrderActivity> implements Unbinder {
  protected T target;

  private View viewOrderDoc;

  private View viewOrderCenter;

  @UiThread
  public OrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the row is absent from the layout, naming the method that needed
    // it in the message.
    view = Utils.findRequiredView(source, R.id.order_doc_ll, "method 'onClick'");
    viewOrderDoc = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap opens one web page rather
    // than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_center_ll, "method 'onClick'");
    viewOrderCenter = view;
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
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewOrderDoc.setOnClickListener(null);
    viewOrderDoc = null;
    viewOrderCenter.setOnClickListener(null);
    viewOrderCenter = null;

    this.target = null;
  }
}
