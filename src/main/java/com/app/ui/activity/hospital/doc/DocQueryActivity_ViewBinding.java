/*
 * Binds DocQueryActivity's vp pager with ButterKnife and sets it to null again on unbind.
 */
package com.app.ui.activity.hospital.doc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.ui.view.pager.ViewPagerNotSlide;
import com.gj.eye.patient.R;

public class DocQueryActivity_ViewBinding<T extends DocQueryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DocQueryActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookup: a layout without vp makes this constructor throw.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPagerNotSlide.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vp = null;

    this.target = null;
  }
}
