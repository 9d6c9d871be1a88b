/*
 * Binds InformationDetailsActivity's WebView and title TextView from the source view. unbind nulls
 * both fields and then the target, so calling it twice throws.
 */
package com.app.ui.activity.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class InformationDetailsActivity_ViewBinding<T extends InformationDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InformationDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.webTitleTv = Utils.findRequiredViewAsType(source, R.id.web_title_tv, "field 'webTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind, so this makes a repeated call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.webTitleTv = null;

    this.target = null;
  }
}
