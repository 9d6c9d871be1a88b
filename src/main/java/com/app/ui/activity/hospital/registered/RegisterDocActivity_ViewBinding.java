/*
 * Assigns the doctor screen's view fields from the layout and sets them back to null in unbind.
 * The constructor fails with an exception when a required view is absent or has another type. The
 * list uses the same lv id name as the department screen, but here it is typed as
 * ExpandableListView.
 */
package com.app.ui.activity.hospital.registered;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class RegisterDocActivity_ViewBinding<T extends RegisterDocActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RegisterDocActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.docIv = Utils.findRequiredViewAsType(source, R.id.doc_iv, "field 'docIv'", ImageView.class);
    target.docNameTv = Utils.findRequiredViewAsType(source, R.id.doc_name_tv, "field 'docNameTv'", TextView.class);
    target.docHosTv = Utils.findRequiredViewAsType(source, R.id.doc_hos_tv, "field 'docHosTv'", TextView.class);
    target.docDeptTv = Utils.findRequiredViewAsType(source, R.id.doc_dept_tv, "field 'docDeptTv'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ExpandableListView.class);
    target.docGoodsTv = Utils.findRequiredViewAsType(source, R.id.doc_goods_tv, "field 'docGoodsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.docIv = null;
    target.docNameTv = null;
    target.docHosTv = null;
    target.docDeptTv = null;
    target.lv = null;
    target.docGoodsTv = null;

    // After this point, a second unbind throws instead of touching the cleared fields.
    this.target = null;
  }
}
