/*
 * Binds a RefreshMoreList and its enclosing SwipeRefreshLayout into the activity's lv and
 * swipeRefresh fields. unbind clears both and throws if called again.
 */
package com.app.ui.activity.pat.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.ui.view.refresh.RefreshMoreList;
import com.gj.eye.patient.R;

public class CardsActivity_ViewBinding<T extends CardsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CardsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RefreshMoreList.class);
    // Like lv, this lookup throws if the id is missing or the view is not a SwipeRefreshLayout, so
    // both fields are non-null once the constructor returns.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Both fields are cleared before target is nulled, so nothing the binding set stays attached
    // to the activity.
    target.lv = null;
    target.swipeRefresh = null;
    this.target = null;
  }
}
