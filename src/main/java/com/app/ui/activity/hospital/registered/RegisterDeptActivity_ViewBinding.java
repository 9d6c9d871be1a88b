/*
 * Fills the department screen's view fields from the layout and later clears them. The constructor
 * throws if any required id is missing or has the wrong view type. unbind throws if the bindings
 * were already cleared, so each binding is unbound at most once.
 */
package com.app.ui.activity.hospital.registered;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class RegisterDeptActivity_ViewBinding<T extends RegisterDeptActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RegisterDeptActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.deptIv = Utils.findRequiredViewAsType(source, R.id.dept_iv, "field 'deptIv'", ImageView.class);
    target.deptTypeTv = Utils.findRequiredViewAsType(source, R.id.dept_type_tv, "field 'deptTypeTv'", TextView.class);
    target.deptHosNameTv = Utils.findRequiredViewAsType(source, R.id.dept_hos_name_tv, "field 'deptHosNameTv'", TextView.class);
    target.deptNameTv = Utils.findRequiredViewAsType(source, R.id.dept_name_tv, "field 'deptNameTv'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.deptGoodsTv = Utils.findRequiredViewAsType(source, R.id.dept_goods_tv, "field 'deptGoodsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.deptIv = null;
    target.deptTypeTv = null;
    target.deptHosNameTv = null;
    target.deptNameTv = null;
    target.lv = null;
    target.deptGoodsTv = null;

    // Dropping the target marks this binding as used up, so a later unbind hits the null check
    // above.
    this.target = null;
  }
}
