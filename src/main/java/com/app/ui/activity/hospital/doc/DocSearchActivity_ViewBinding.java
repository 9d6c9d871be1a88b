/*
 * Binds DocSearchActivity's empty-state TextView and its RefreshMoreList from the source view in
 * the constructor. unbind clears both fields and its own target, so a second unbind throws.
 */
package com.app.ui.activity.hospital.doc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.ui.view.refresh.RefreshMoreList;
import com.gj.eye.patient.R;

public class DocSearchActivity_ViewBinding<T extends DocSearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DocSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.docSearchEmptyTv = Utils.findRequiredViewAsType(source, R.id.doc_search_empty_tv, "field 'docSearchEmptyTv'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RefreshMoreList.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.docSearchEmptyTv = null;
    target.lv = null;

    this.target = null;
  }
}
