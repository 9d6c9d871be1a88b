/*
 * Connects the seven views of a DeptDocsExpertAdapter1.ViewHolder to ids in a row layout and
 * clears them again. The constructor fills the holder fields from the source view. unbind nulls
 * those same fields and the holder reference, and throws if the holder is already cleared.
 */
package com.app.ui.adapter.hospital.registered;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class DeptDocsExpertAdapter1$ViewHolder_ViewBinding<T extends DeptDocsExpertAdapter1.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DeptDocsExpertAdapter1$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.userIv = Utils.findRequiredViewAsType(source, R.id.user_iv, "field 'userIv'", ImageView.class);
    target.userOtherTv = Utils.findRequiredViewAsType(source, R.id.user_other_tv, "field 'userOtherTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.userWorkTv = Utils.findRequiredViewAsType(source, R.id.user_work_tv, "field 'userWorkTv'", TextView.class);
    target.userGoodsTv = Utils.findRequiredViewAsType(source, R.id.user_goods_tv, "field 'userGoodsTv'", TextView.class);
    // The two divider lines are looked up as plain View, so no type cast is checked for them.
    target.line1V = Utils.findRequiredView(source, R.id.line_1_v, "field 'line1V'");
    target.line2V = Utils.findRequiredView(source, R.id.line_2_v, "field 'line2V'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userIv = null;
    target.userOtherTv = null;
    target.nameTv = null;
    target.userWorkTv = null;
    target.userGoodsTv = null;
    target.line1V = null;
    target.line2V = null;

    this.target = null;
  }
}
