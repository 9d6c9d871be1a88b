/*
 * Binds one TextView field and a single click target for a confirmation screen. unbind nulls the
 * field, detaches the listener and may be called once only.
 */
package com.app.ui.activity.hospital.registered;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

/**
 * Binds psw and sends clicks on R.id.tv_next to onViewClicked, which takes no view argument.
 */
public class RegisterSuccessActivity_ViewBinding<T extends RegisterSuccessActivity> implements Unbinder {
  protected T target;

  private View buttonView;

  @UiThread
  public RegisterSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.psw = Utils.findRequiredViewAsType(source, R.id.psw, "field 'psw'", TextView.class);
    // Only the click is needed here, so the view stays untyped and lives in buttonView rather than
    // on the target.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    buttonView = view;
    // The click View is dropped, since onViewClicked takes no argument; the debouncing base class
    // ignores a second tap that comes too soon after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.psw = null;

    // Detaching the listener stops the view from keeping the activity reachable through the
    // anonymous listener.
    buttonView.setOnClickListener(null);
    buttonView = null;
    this.target = null;
  }
}
