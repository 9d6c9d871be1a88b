/*
 * Binds RegisterSuccessActivity's views with ButterKnife. The constructor fills typeTv and sends
 * debounced taps on login_btn to target.login(). unbind clears the field, the listener and the
 * target, and it can only be called once.
 */
package com.app.ui.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class RegisterSuccessActivity_ViewBinding<T extends RegisterSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View loginView;

  @UiThread
  public RegisterSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'login'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeTv = null;

    loginView.setOnClickListener(null);
    loginView = null;

    this.target = null;
  }
}
