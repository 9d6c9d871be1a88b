/*
 * Binds the second registration layout: the constructor fills the five view fields of
 * RegisterDataActivity and routes debounced clicks on the submit button to its no-argument
 * onClick. unbind clears those fields and the listener, and throws if called a second time.
 */
package com.app.ui.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.ui.view.AccountEditLayout;
import com.gj.eye.patient.R;

public class RegisterDataActivity_ViewBinding<T extends RegisterDataActivity> implements Unbinder {
  protected T target;

  private View dataSubmitView;

  @UiThread
  public RegisterDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.userNameView = Utils.findRequiredViewAsType(source, R.id.user_name_view, "field 'userNameView'", AccountEditLayout.class);
    target.userNumberView = Utils.findRequiredViewAsType(source, R.id.user_number_view, "field 'userNumberView'", AccountEditLayout.class);
    // The submit view is both a field and a click source, so a single required lookup serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.data_submit_tv, "field 'dataSubmitTv' and method 'onClick'");
    target.dataSubmitTv = Utils.castView(view, R.id.data_submit_tv, "field 'dataSubmitTv'", TextView.class);
    dataSubmitView = view;
    // Rapid repeated taps are collapsed into one onClick call, so one press does not trigger two
    // submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userNameView = null;
    target.userNumberView = null;
    target.dataSubmitTv = null;
    target.sexTv = null;
    target.ageTv = null;

    dataSubmitView.setOnClickListener(null);
    dataSubmitView = null;

    this.target = null;
  }
}
