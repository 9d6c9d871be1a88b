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

/**
 * Connects PwdForgetActivity's annotated fields to views found under the given root and routes
 * next-button clicks to target.onClick. The constructor runs on the UI thread. unbind reverses the
 * wiring once, and a second call throws IllegalStateException.
 */
public class PwdForgetActivity_ViewBinding<T extends PwdForgetActivity> implements Unbinder {
  protected T target;

  private View clickedView;

  @UiThread
  public PwdForgetActivity_ViewBinding(final T target, View findRequiredView) {
    this.target = target;

    // Throws if the id is missing or the view is not an AccountEditLayout. The quoted text names
    // the field in that message.
    target.frogetPhoneView = Utils.findRequiredViewAsType(findRequiredView, R.id.register_phone_view, "field 'frogetPhoneView'", AccountEditLayout.class);
    target.frogetCodeView = Utils.findRequiredViewAsType(findRequiredView, R.id.register_code_view, "field 'frogetCodeView'", AccountEditLayout.class);
    View view = Utils.findRequiredView(findRequiredView, R.id.register_next_tv, "field 'frogetNextTv' and method 'onClick'");
    target.frogetNextTv = Utils.castView(view, R.id.register_next_tv, "field 'frogetNextTv'", TextView.class);
    // Kept so unbind can detach the listener from the same view.
    clickedView = view;
    // Drops extra clicks that arrive right after a handled one, so a double tap does not verify
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frogetPhoneView = null;
    target.frogetCodeView = null;
    target.frogetNextTv = null;

    // Detaching stops the anonymous listener, which captures target, from keeping the activity
    // reachable after unbind.
    clickedView.setOnClickListener(null);
    clickedView = null;
    this.target = null;
  }
}
