/*
 * Binds DocArticleActivity's lv RecyclerView with ButterKnife and sets it to null again on unbind.
 */
package com.app.ui.activity.hospital.doc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class DocArticleActivity_ViewBinding<T extends DocArticleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DocArticleActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookup: a layout without lv makes this constructor throw.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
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
