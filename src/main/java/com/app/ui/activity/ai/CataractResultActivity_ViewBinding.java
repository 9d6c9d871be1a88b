/*
 * Binds the icon, text and list views of CataractResultActivity by view id when the activity is
 * bound. Each lookup is required, so a missing id fails the binding at once instead of leaving a
 * null field for later calls. unbind reverses the binding by clearing all three fields and the
 * target, and a second call throws.
 */
package com.app.ui.activity.ai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class CataractResultActivity_ViewBinding<T extends CataractResultActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CataractResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The type argument both casts the found view and has the lookup fail if the view is not an
    // ImageView.
    target.cataractResultIfIv = Utils.findRequiredViewAsType(source, R.id.cataract_result_if_iv, "field 'cataractResultIfIv'", ImageView.class);
    target.cataractResultContentTv = Utils.findRequiredViewAsType(source, R.id.cataract_result_content_tv, "field 'cataractResultContentTv'", TextView.class);
    target.cataractResultRecy = Utils.findRequiredViewAsType(source, R.id.cataract_result_recy, "field 'cataractResultRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, since target is set to null only at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.cataractResultIfIv = null;
    target.cataractResultContentTv = null;
    target.cataractResultRecy = null;

    this.target = null;
  }
}
