/*
 * Binds ChecksActivity's viewPager and its TabLayout indicator with ButterKnife, and sets both to
 * null again on unbind.
 */
package com.app.ui.activity.hospital.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class ChecksActivity_ViewBinding<T extends ChecksActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChecksActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Both lookups are required, so a layout missing either view makes this constructor throw.
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'viewPagerIndicator'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.viewPagerIndicator = null;

    this.target = null;
  }
}
