/*
 * Wires a CardsAdapter.ViewHolder to the views of one patient card row. The constructor finds the
 * arrow image, five text views, the spacer and the clickable card container by id in the source
 * view, type-checking the image and text views and failing at once if any view is missing. unbind
 * nulls every one of those fields and then the target, so later reads through the holder see null.
 */
package com.app.ui.adapter.pat.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class CardsAdapter$ViewHolder_ViewBinding<T extends CardsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CardsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrowIv'", ImageView.class);
    target.patNameTv = Utils.findRequiredViewAsType(source, R.id.pat_name_tv, "field 'patNameTv'", TextView.class);
    target.patDataTv = Utils.findRequiredViewAsType(source, R.id.pat_data_tv, "field 'patDataTv'", TextView.class);
    target.patIdTv = Utils.findRequiredViewAsType(source, R.id.pat_id_tv, "field 'patIdTv'", TextView.class);
    target.patPhoneTv = Utils.findRequiredViewAsType(source, R.id.pat_phone_tv, "field 'patPhoneTv'", TextView.class);
    target.patCardIdTv = Utils.findRequiredViewAsType(source, R.id.pat_card_id_tv, "field 'patCardIdTv'", TextView.class);
    target.spaceView = Utils.findRequiredView(source, R.id.space_view, "field 'spaceView'");
    target.cardRl = Utils.findRequiredView(source, R.id.card_rl, "field 'cardRl'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.arrowIv = null;
    target.patNameTv = null;
    target.patDataTv = null;
    target.patIdTv = null;
    target.patPhoneTv = null;
    target.patCardIdTv = null;
    target.spaceView = null;
    target.cardRl = null;

    this.target = null;
  }
}
