/*
 * Binds DocNoticePager's four two-element view arrays to the layout's numbered ids and sets them
 * to null on unbind. Each array holds the "_1" view at index 0 and the "_2" view at index 1, which
 * is the order showNotices fills.
 */
package com.app.ui.pager.hospital.doc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class DocNoticePager_ViewBinding<T extends DocNoticePager> implements Unbinder {
  protected T target;

  @UiThread
  public DocNoticePager_ViewBinding(T target, View source) {
    this.target = target;

    // Every view is required, so a missing or mistyped id throws here and names the field.
    target.noticeTypeTv = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.notice_type_1_tv, "field 'noticeTypeTv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.notice_type_2_tv, "field 'noticeTypeTv'", TextView.class));
    target.noticeTimeTv = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.notice_time_1_tv, "field 'noticeTimeTv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.notice_time_2_tv, "field 'noticeTimeTv'", TextView.class));
    target.noticeContxtTv = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.notice_contxt_1_tv, "field 'noticeContxtTv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.notice_contxt_2_tv, "field 'noticeContxtTv'", TextView.class));
    target.noticeLl = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.notice_1_ll, "field 'noticeLl'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.notice_2_ll, "field 'noticeLl'", RelativeLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noticeTypeTv = null;
    target.noticeTimeTv = null;
    target.noticeContxtTv = null;
    target.noticeLl = null;

    // Clearing target marks this binding as released.
    this.target = null;
  }
}
