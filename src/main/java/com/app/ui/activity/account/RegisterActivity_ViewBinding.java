/*
 * Connects the RegisterActivity layout to its fields and click handler. The constructor looks up
 * five views by id, stores them into the activity's fields, and gives the Next button and the two
 * protocol labels one listener each, all forwarding to RegisterActivity.onClick. unbind reverses
 * this by clearing the fields and detaching the listeners. It can run only once, since a second
 * call finds target null and throws.
 */
package com.app.ui.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.ui.view.AccountEditLayout;
import com.gj.eye.patient.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; its nullness is the only guard against unbinding
   * twice.
   */
  protected T target;

  /**
   * Kept only so unbind can detach listeners; the two protocol labels have no activity field, so
   * these references are the only handles to them.
   */
  private View registerNextView;

  private View protocolOptionView;

  private View protocolNameView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field, if the id is missing from the layout or the view
    // has the wrong type, so layout mismatches surface at bind time.
    target.registerPhoneView = Utils.findRequiredViewAsType(source, R.id.register_phone_view, "field 'registerPhoneView'", AccountEditLayout.class);
    target.registerPwdView = Utils.findRequiredViewAsType(source, R.id.register_pwd_view, "field 'registerPwdView'", AccountEditLayout.class);
    target.registerCodeView = Utils.findRequiredViewAsType(source, R.id.register_code_view, "field 'registerCodeView'", AccountEditLayout.class);
    target.protocolOptionCb = Utils.findRequiredViewAsType(source, R.id.protocol_option_cb, "field 'protocolOptionCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.register_next_tv, "field 'registerNextTv' and method 'onClick'");
    target.registerNextTv = Utils.castView(view, R.id.register_next_tv, "field 'registerNextTv'", TextView.class);
    registerNextView = view;
    // The debouncing wrapper collapses rapid repeated clicks into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol_option_tv, "method 'onClick'");
    protocolOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol_name_tv, "method 'onClick'");
    protocolNameView = view;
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

    target.registerPhoneView = null;
    target.registerPwdView = null;
    target.registerCodeView = null;
    target.protocolOptionCb = null;
    target.registerNextTv = null;

    // Removing the listeners drops the views' references back to the activity held through the
    // anonymous classes.
    registerNextView.setOnClickListener(null);
    registerNextView = null;
    protocolOptionView.setOnClickListener(null);
    protocolOptionView = null;
    protocolNameView.setOnClickListener(null);
    protocolNameView = null;

    this.target = null;
  }
}
