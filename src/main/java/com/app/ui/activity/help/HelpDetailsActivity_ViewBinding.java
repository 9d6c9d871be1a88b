/*
 * Binds HelpDetailsActivity's webView with ButterKnife and sets the field to null again on unbind.
 */
package com.app.ui.activity.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class HelpDetailsActivity_ViewBinding<T extends HelpDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HelpDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookup: a layout without web_view makes this constructor throw.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    this.target = null;
  }
}
