/*
 * Finds the R.id.view_pager view, casts it to ViewPagerNotSlide and stores it in the activity's
 * viewPager field; unbind clears it and rejects a repeat call.
 */
package com.app.ui.activity.hospital.registered;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.ui.view.pager.ViewPagerNotSlide;
import com.gj.eye.patient.R;

public class HospitalDocsActivity_ViewBinding<T extends HospitalDocsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HospitalDocsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The cast is checked: a plain ViewPager under this id makes the constructor throw rather than
    // bind.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPagerNotSlide.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    this.target = null;
  }
}
