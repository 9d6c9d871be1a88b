/*
 * Connects the nine views of a DeptDocsTimeItemAdapter1.ViewHolder to ids in a row layout and
 * clears them again. The constructor looks up each id under the source view and writes the result
 * into the holder. unbind nulls each of those fields and the holder reference, so the holder keeps
 * no views of the layout. Each field assigned here must also be cleared in unbind.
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

public class DeptDocsTimeItemAdapter1$ViewHolder_ViewBinding<T extends DeptDocsTimeItemAdapter1.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DeptDocsTimeItemAdapter1$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup: a missing id or a wrong widget type throws, with the quoted field name in
    // the message.
    target.userIv = Utils.findRequiredViewAsType(source, R.id.user_iv, "field 'userIv'", ImageView.class);
    target.userOtherTv = Utils.findRequiredViewAsType(source, R.id.user_other_tv, "field 'userOtherTv'", TextView.class);
    target.userStateTv = Utils.findRequiredViewAsType(source, R.id.user_state_tv, "field 'userStateTv'", TextView.class);
    target.userPriceTv = Utils.findRequiredViewAsType(source, R.id.user_price_tv, "field 'userPriceTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.userGoodsTv = Utils.findRequiredViewAsType(source, R.id.user_goods_tv, "field 'userGoodsTv'", TextView.class);
    target.userNumberTv = Utils.findRequiredViewAsType(source, R.id.user_number_tv, "field 'userNumberTv'", TextView.class);
    target.line1V = Utils.findRequiredView(source, R.id.line_1_v, "field 'line1V'");
    target.line2V = Utils.findRequiredView(source, R.id.line_2_v, "field 'line2V'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userIv = null;
    target.userOtherTv = null;
    target.userStateTv = null;
    target.userPriceTv = null;
    target.nameTv = null;
    target.userGoodsTv = null;
    target.userNumberTv = null;
    target.line1V = null;
    target.line2V = null;

    this.target = null;
  }
}
