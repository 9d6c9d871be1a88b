/*
 * Stores the RefreshMoreList at R.id.lv in the activity's lv field, clearing it in unbind, which
 * throws on a second call.
 */
package com.app.ui.activity.pat.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.ui.view.refresh.RefreshMoreList;
import com.gj.eye.patient.R;

public class CardBoundActivity_ViewBinding<T extends CardBoundActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CardBoundActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws during binding if R.id.lv is missing or is not a RefreshMoreList.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RefreshMoreList.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv = null;
    this.target = null;
  }
}
