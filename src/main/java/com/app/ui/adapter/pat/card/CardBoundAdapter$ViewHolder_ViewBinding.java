/*
 * Wires a CardBoundAdapter.ViewHolder to its row views. The constructor finds the hospital name,
 * card id and bound label text views by id inside the source view and assigns them to the holder,
 * failing at once if one is missing or is not a TextView. unbind nulls those fields and drops the
 * target, so it can run only once; a second call hits the null check and throws.
 */
package com.app.ui.adapter.pat.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class CardBoundAdapter$ViewHolder_ViewBinding<T extends CardBoundAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CardBoundAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.hosNameTv = Utils.findRequiredViewAsType(source, R.id.hos_name_tv, "field 'hosNameTv'", TextView.class);
    target.hosCardIdTv = Utils.findRequiredViewAsType(source, R.id.hos_card_id_tv, "field 'hosCardIdTv'", TextView.class);
    target.hosCardBoundTv = Utils.findRequiredViewAsType(source, R.id.hos_card_bound_tv, "field 'hosCardBoundTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hosNameTv = null;
    target.hosCardIdTv = null;
    target.hosCardBoundTv = null;

    this.target = null;
  }
}
