/*
 * Connects KnowSearchActivity's list and empty-hint fields to views found under the given root,
 * and disconnects them in unbind. Each lookup checks the view's type and fails if the required id
 * is absent.
 */
package com.app.ui.activity.hospital.know;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.ui.view.refresh.RefreshMoreList;
import com.gj.eye.patient.R;

public class KnowSearchActivity_ViewBinding<T extends KnowSearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public KnowSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RefreshMoreList.class);
    target.docSearchEmptyTv = Utils.findRequiredViewAsType(source, R.id.doc_search_empty_tv, "field 'docSearchEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv = null;
    target.docSearchEmptyTv = null;

    this.target = null;
  }
}
