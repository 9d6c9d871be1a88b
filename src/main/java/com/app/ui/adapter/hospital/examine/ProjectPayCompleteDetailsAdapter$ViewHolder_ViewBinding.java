/*
 * Looks up the ten views of one pay-completed row by resource id and stores them in the holder's
 * fields, then clears them again on unbind. The constructor must run before any field is read.
 * Unbind may run only once, because the second call finds target null and throws.
 */
package com.app.ui.adapter.hospital.examine;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class ProjectPayCompleteDetailsAdapter$ViewHolder_ViewBinding<T extends ProjectPayCompleteDetailsAdapter.ViewHolder> implements Unbinder{
  /**
   * Holds the bound holder until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public ProjectPayCompleteDetailsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the row layout lacks that
    // id, so the layout and these ids must change together.
    target.groupNameTv = Utils.findRequiredViewAsType(source, R.id.group_name_tv, "field 'groupNameTv'", TextView.class);
    target.projectNameTv = Utils.findRequiredViewAsType(source, R.id.project_name_tv, "field 'projectNameTv'", TextView.class);
    target.projectPriceTv = Utils.findRequiredViewAsType(source, R.id.project_price_tv, "field 'projectPriceTv'", TextView.class);
    target.projectRl = Utils.findRequiredViewAsType(source, R.id.project_rl, "field 'projectRl'", RelativeLayout.class);
    target.itemNameTv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'itemNameTv'", TextView.class);
    target.itemPriceTv = Utils.findRequiredViewAsType(source, R.id.item_price_tv, "field 'itemPriceTv'", TextView.class);
    target.itemRl = Utils.findRequiredViewAsType(source, R.id.item_rl, "field 'itemRl'", RelativeLayout.class);
    target.groupLineView = Utils.findRequiredView(source, R.id.group_line_view, "field 'groupLineView'");
    target.groupImaginaryView = Utils.findRequiredView(source, R.id.group_imaginary_view, "field 'groupImaginaryView'");
    target.projectLineView = Utils.findRequiredView(source, R.id.project_line_view, "field 'projectLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field is reset to null so the holder no longer refers to the row's views once the
    // bindings are cleared.
    target.groupNameTv = null;
    target.projectNameTv = null;
    target.projectPriceTv = null;
    target.projectRl = null;
    target.itemNameTv = null;
    target.itemPriceTv = null;
    target.itemRl = null;
    target.groupLineView = null;
    target.groupImaginaryView = null;
    target.projectLineView = null;

    this.target = null;
  }
}
