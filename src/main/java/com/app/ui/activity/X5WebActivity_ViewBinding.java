/*
 * Binds the X5 web activity's WebView field to the wb view and clears it on unbind, following the
 * ButterKnife binding pattern.
 */
package com.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.gj.eye.patient.R;

public class X5WebActivity_ViewBinding<T extends X5WebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public X5WebActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tbsContent = Utils.findRequiredViewAsType(source, R.id.wb, "field 'tbsContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled below after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tbsContent = null;

    this.target = null;
  }
}
