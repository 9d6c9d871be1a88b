/*
 * Binds ExamineProjectActivity's non-sliding view pager from the source view. unbind nulls that
 * field and the target, so a second unbind throws.
 */
package com.app.ui.activity.hospital.examine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.ui.view.pager.ViewPagerNotSlide;
import com.gj.eye.patient.R;

public class ExamineProjectActivity_ViewBinding<T extends ExamineProjectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ExamineProjectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPagerNotSlide.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, and this check makes any further call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;

    this.target = null;
  }
}
