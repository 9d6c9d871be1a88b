/*
 * Binds WebViewActivity's views. The constructor looks up the four views into the activity's
 * fields and wires the save button to its onClick through a debouncing listener. unbind clears
 * those fields and the listener and can run only once; a second call throws.
 */
package com.app.ui.activity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the save button.
   */
  private View saveView;

  @UiThread
  public WebViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has the wrong
    // type.
    target.webTitleTv = Utils.findRequiredViewAsType(source, R.id.web_title_tv, "field 'webTitleTv'", TextView.class);
    target.webMsgTv = Utils.findRequiredViewAsType(source, R.id.web_msg_tv, "field 'webMsgTv'", TextView.class);
    target.webIv = Utils.findRequiredViewAsType(source, R.id.web_iv, "field 'webIv'", ImageView.class);
    target.webRl = Utils.findRequiredViewAsType(source, R.id.web_rl, "field 'webRl'", RelativeLayout.class);
    saveView = Utils.findRequiredView(source, R.id.web_save_tv, "method 'onClick'");
    // The debouncing listener drops rapid repeat clicks before passing a click to target.onClick.
    saveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webTitleTv = null;
    target.webMsgTv = null;
    target.webIv = null;
    target.webRl = null;

    saveView.setOnClickListener(null);
    saveView = null;

    // Clearing target marks the binding as released for the check above.
    this.target = null;
  }
}
