/*
 * Binds a patient card form: eight views go into target fields, and six views forward clicks to
 * the target's onViewClicked(View). Five views are both a field and a click source. One view,
 * pat_card_add_rl, is only a click source and the activity has no field for it. unbind, allowed
 * once, nulls the fields and removes all six listeners.
 */
package com.app.ui.activity.pat.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class CardDetailsActivity_ViewBinding<T extends CardDetailsActivity> implements Unbinder {
  /**
   * Nulled by unbind; a null here means the bindings are gone, and any later unbind throws.
   */
  protected T target;

  private View patNameView;

  private View patPhoneView;

  private View patIdView;

  private View patMeView;

  private View locationAreaView;

  private View patCardAddView;

  @UiThread
  public CardDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found untyped first, then cast once, so
    // the listener and the field share the same instance.
    view = Utils.findRequiredView(source, R.id.pat_name_tv, "field 'patNameTv' and method 'onViewClicked'");
    target.patNameTv = Utils.castView(view, R.id.pat_name_tv, "field 'patNameTv'", TextView.class);
    patNameView = view;
    // Every listener calls the same onViewClicked, so the activity branches on v.getId(). The
    // debouncing base class drops a tap that arrives too soon after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling use the single-step typed lookup, which throws if the id is
    // missing or has the wrong type.
    target.patSexTv = Utils.findRequiredViewAsType(source, R.id.pat_sex_tv, "field 'patSexTv'", TextView.class);
    target.patAgeTv = Utils.findRequiredViewAsType(source, R.id.pat_age_tv, "field 'patAgeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pat_phone_tv, "field 'patPhoneTv' and method 'onViewClicked'");
    target.patPhoneTv = Utils.castView(view, R.id.pat_phone_tv, "field 'patPhoneTv'", TextView.class);
    patPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pat_id_tv, "field 'patIdTv' and method 'onViewClicked'");
    target.patIdTv = Utils.castView(view, R.id.pat_id_tv, "field 'patIdTv'", TextView.class);
    patIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pat_me_tv, "field 'patMeTv' and method 'onViewClicked'");
    target.patMeTv = Utils.castView(view, R.id.pat_me_tv, "field 'patMeTv'", TextView.class);
    patMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cardIdLl = Utils.findRequiredViewAsType(source, R.id.card_id_ll, "field 'cardIdLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.location_area_tv, "field 'locationAreaTv' and method 'onViewClicked'");
    target.locationAreaTv = Utils.castView(view, R.id.location_area_tv, "field 'locationAreaTv'", TextView.class);
    locationAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // pat_card_add_rl has no target field, so patCardAddView is the only reference unbind can use
    // to remove its listener.
    view = Utils.findRequiredView(source, R.id.pat_card_add_rl, "method 'onViewClicked'");
    patCardAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.patNameTv = null;
    target.patSexTv = null;
    target.patAgeTv = null;
    target.patPhoneTv = null;
    target.patIdTv = null;
    target.patMeTv = null;
    target.cardIdLl = null;
    target.locationAreaTv = null;

    // Listeners are detached before the references are dropped; otherwise views that outlive the
    // activity would keep it reachable through their anonymous listeners.
    patNameView.setOnClickListener(null);
    patNameView = null;
    patPhoneView.setOnClickListener(null);
    patPhoneView = null;
    patIdView.setOnClickListener(null);
    patIdView = null;
    patMeView.setOnClickListener(null);
    patMeView = null;
    locationAreaView.setOnClickListener(null);
    locationAreaView = null;
    patCardAddView.setOnClickListener(null);
    patCardAddView = null;
    this.target = null;
  }
}
