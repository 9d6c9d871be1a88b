/*
 * Connects a BottomTab to the views inside its layout and undoes that link on unbind. The
 * constructor finds each required view in source, installs debouncing click listeners on the five
 * items that call target.ItemClick, and fills the target's views, icons, tvs and dots lists in the
 * same order as itemIds. The five item views are kept in fields so unbind can detach their
 * listeners. The target must be bound once before use, and unbind clears every reference and may
 * be called only once.
 */
package com.app.ui.view.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class BottomTab_ViewBinding<T extends BottomTab> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener installed on this item.
   */
  private View item1View;

  private View item2View;

  private View item3View;

  private View item4View;

  private View item5View;

  @UiThread
  public BottomTab_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source; the description string names the
    // member that needed it in that error.
    view = Utils.findRequiredView(source, R.id.item_1, "method 'ItemClick'");
    item1View = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after a previous one, so rapid
    // taps reach ItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_2, "method 'ItemClick'");
    item2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_3, "method 'ItemClick'");
    item3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_4, "method 'ItemClick'");
    item4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_5, "method 'ItemClick'");
    item5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ItemClick(p0);
      }
    });
    // Each list keeps the 1 to 5 order so list position matches the index used by ItemClick,
    // select and applyCount.
    target.views = Utils.listOf(
        Utils.findRequiredView(source, R.id.item_1, "field 'views'"), 
        Utils.findRequiredView(source, R.id.item_2, "field 'views'"), 
        Utils.findRequiredView(source, R.id.item_3, "field 'views'"), 
        Utils.findRequiredView(source, R.id.item_4, "field 'views'"), 
        Utils.findRequiredView(source, R.id.item_5, "field 'views'"));
    target.icons = Utils.listOf(
        Utils.findRequiredView(source, R.id.tad_iv_1, "field 'icons'"), 
        Utils.findRequiredView(source, R.id.tad_iv_2, "field 'icons'"), 
        Utils.findRequiredView(source, R.id.tad_iv_3, "field 'icons'"), 
        Utils.findRequiredView(source, R.id.tad_iv_4, "field 'icons'"), 
        Utils.findRequiredView(source, R.id.tad_iv_5, "field 'icons'"));
    // tvs and dots are cast to TextView here because the tab code calls setText and getText on
    // them.
    target.tvs = Utils.listOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.tad_tv_1, "field 'tvs'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tad_tv_2, "field 'tvs'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tad_tv_3, "field 'tvs'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tad_tv_4, "field 'tvs'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tad_tv_5, "field 'tvs'", TextView.class));
    target.dots = Utils.listOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.tab_count_1, "field 'dots'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tab_count_2, "field 'dots'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tab_count_3, "field 'dots'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tab_count_4, "field 'dots'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tab_count_5, "field 'dots'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Prevents double unbinding, since the item view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the lists means any tab method that reads them after unbind will fail.
    target.views = null;
    target.icons = null;
    target.tvs = null;
    target.dots = null;

    // Removing each listener stops the views from holding the target through the anonymous click
    // callbacks.
    item1View.setOnClickListener(null);
    item1View = null;
    item2View.setOnClickListener(null);
    item2View = null;
    item3View.setOnClickListener(null);
    item3View = null;
    item4View.setOnClickListener(null);
    item4View = null;
    item5View.setOnClickListener(null);
    item5View = null;

    this.target = null;
  }
}
