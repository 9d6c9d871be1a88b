/*
 * Wires DialogSubscribe's two subscription options, the eye centre and the famous doctor, to its
 * single onViewClicked method. The clicked view is passed along so the dialog can tell the two
 * apart. Both views are kept in fields of this binding, so unbind can remove their listeners
 * before clearing the fields and the target.
 */
package com.app.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class DialogSubscribe_ViewBinding<T extends DialogSubscribe> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can detach this view's listener later.
   */
  private View subscribeEyeCentreView;

  private View subscribeEyeFamousDocView;

  @UiThread
  public DialogSubscribe_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.subscribe_eye_centre_tv, "method 'onViewClicked'");
    subscribeEyeCentreView = view;
    // DebouncingOnClickListener filters rapid repeated taps across bound views, so a quick double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_eye_famous_doc_tv, "method 'onViewClicked'");
    subscribeEyeFamousDocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and the view fields are also null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each listener is removed before its field is nulled, so the views no longer reach the dialog
    // after unbind.
    subscribeEyeCentreView.setOnClickListener(null);
    subscribeEyeCentreView = null;
    subscribeEyeFamousDocView.setOnClickListener(null);
    subscribeEyeFamousDocView = null;

    this.target = null;
  }
}
