/*
 * Binds HelpActivity's lv list with ButterKnife and sets it to null again on unbind.
 */
package com.app.ui.activity.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.ui.view.refresh.RefreshMoreList;
import com.gj.eye.patient.R;

public class HelpActivity_ViewBinding<T extends HelpActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HelpActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookup: a layout without lv makes this constructor throw.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RefreshMoreList.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv = null;

    this.target = null;
  }
}
