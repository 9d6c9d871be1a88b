/*
 * Binds a QueryConsultMePager to its layout. Four tab labels, four matching count labels and a
 * ViewPagerNotSlide become fields, and taps on each of the four tab containers go to the pager's
 * onClick. Only the containers are kept here, because they alone need their listeners removed in
 * unbind. No view is optional, and a missing one makes the constructor throw.
 */
package com.app.ui.pager.hospital.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.ui.view.pager.ViewPagerNotSlide;
import com.gj.eye.patient.R;

public class QueryConsultMePager_ViewBinding<T extends QueryConsultMePager> implements Unbinder {
  protected T target;

  private View tabCondition1View;

  private View tabCondition2View;

  private View tabCondition3View;

  private View tabCondition4View;

  @UiThread
  public QueryConsultMePager_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The labels are ordered tab 1 to tab 4, so index 0 is the first tab.
    target.tabConditionsTv = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tab_condition_1_tv, "field 'tabConditionsTv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tab_condition_2_tv, "field 'tabConditionsTv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tab_condition_3_tv, "field 'tabConditionsTv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tab_condition_4_tv, "field 'tabConditionsTv'", TextView.class));
    // The count labels use the same order as tabConditionsTv, so index i in both arrays refers to
    // the same tab.
    target.tabConditionsNumTv = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tab_condition_num_1_tv, "field 'tabConditionsNumTv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tab_condition_num_2_tv, "field 'tabConditionsNumTv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tab_condition_num_3_tv, "field 'tabConditionsNumTv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tab_condition_num_4_tv, "field 'tabConditionsNumTv'", TextView.class));
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPagerNotSlide.class);
    // Each tab's click target is its _ll container, so the label and the count inside it share one
    // touch area.
    view = Utils.findRequiredView(source, R.id.tab_condition_1_ll, "method 'onClick'");
    tabCondition1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_condition_2_ll, "method 'onClick'");
    tabCondition2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_condition_3_ll, "method 'onClick'");
    tabCondition3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_condition_4_ll, "method 'onClick'");
    tabCondition4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabConditionsTv = null;
    target.tabConditionsNumTv = null;
    target.vp = null;

    // Removing the listeners drops the views' hold on target through the anonymous click classes.
    tabCondition1View.setOnClickListener(null);
    tabCondition1View = null;
    tabCondition2View.setOnClickListener(null);
    tabCondition2View = null;
    tabCondition3View.setOnClickListener(null);
    tabCondition3View = null;
    tabCondition4View.setOnClickListener(null);
    tabCondition4View = null;

    this.target = null;
  }
}
