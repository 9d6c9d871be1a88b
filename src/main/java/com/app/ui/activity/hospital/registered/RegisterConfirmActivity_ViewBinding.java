/*
 * Wires a RegisterConfirmActivity to its layout. The constructor looks up each required view in
 * the source view, stores it in the activity's fields, and attaches click listeners to the
 * replace-patient and confirm views; both listeners forward to the activity's onClick. unbind
 * reverses all of this, clearing the fields and listeners so the activity no longer holds the
 * views. It can run once per binding, since a second call finds the target already cleared and
 * throws.
 */
package com.app.ui.activity.hospital.registered;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class RegisterConfirmActivity_ViewBinding<T extends RegisterConfirmActivity> implements Unbinder {
  /**
   * Set to null by unbind, and that null state is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener. The confirm view below is held for the same
   * reason, since it has no activity field of its own.
   */
  private View patReplaceTvView;

  private View registrationConfirmTvView;

  @UiThread
  public RegisterConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.registrationHospitalNameTv = Utils.findRequiredViewAsType(source, R.id.registration_hospital_name_tv, "field 'registrationHospitalNameTv'", TextView.class);
    target.registrationDaptNameTv = Utils.findRequiredViewAsType(source, R.id.registration_dapt_name_tv, "field 'registrationDaptNameTv'", TextView.class);
    target.registrationDocNameTv = Utils.findRequiredViewAsType(source, R.id.registration_doc_name_tv, "field 'registrationDocNameTv'", TextView.class);
    target.registrationTimeTv = Utils.findRequiredViewAsType(source, R.id.registration_time_tv, "field 'registrationTimeTv'", TextView.class);
    target.registrationPlanTimeTv = Utils.findRequiredViewAsType(source, R.id.registration_plan_time_tv, "field 'registrationPlanTimeTv'", TextView.class);
    target.registrationPayTv = Utils.findRequiredViewAsType(source, R.id.registration_pay_tv, "field 'registrationPayTv'", TextView.class);
    target.registrationMoneyTv = Utils.findRequiredViewAsType(source, R.id.registration_money_tv, "field 'registrationMoneyTv'", TextView.class);
    target.patNameTv = Utils.findRequiredViewAsType(source, R.id.pat_name_tv, "field 'patNameTv'", TextView.class);
    target.patPhoneTv = Utils.findRequiredViewAsType(source, R.id.pat_phone_tv, "field 'patPhoneTv'", TextView.class);
    target.patIdentityIdTv = Utils.findRequiredViewAsType(source, R.id.pat_identity_id_tv, "field 'patIdentityIdTv'", TextView.class);
    target.patCardIdTv = Utils.findRequiredViewAsType(source, R.id.pat_card_id_tv, "field 'patCardIdTv'", TextView.class);
    // The view is first found untyped so that one reference serves both the field cast and the
    // click listener. If the view is missing, ButterKnife throws with this description in the
    // message.
    view = Utils.findRequiredView(source, R.id.pat_replace_tv, "field 'patReplaceTv' and method 'onClick'");
    target.patReplaceTv = Utils.castView(view, R.id.pat_replace_tv, "field 'patReplaceTv'", TextView.class);
    patReplaceTvView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // released, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.registration_confirm_tv, "method 'onClick'");
    registrationConfirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.registrationHospitalNameTv = null;
    target.registrationDaptNameTv = null;
    target.registrationDocNameTv = null;
    target.registrationTimeTv = null;
    target.registrationPlanTimeTv = null;
    target.registrationPayTv = null;
    target.registrationMoneyTv = null;
    target.patNameTv = null;
    target.patPhoneTv = null;
    target.patIdentityIdTv = null;
    target.patCardIdTv = null;
    target.patReplaceTv = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // unbound activity.
    patReplaceTvView.setOnClickListener(null);
    patReplaceTvView = null;
    registrationConfirmTvView.setOnClickListener(null);
    registrationConfirmTvView = null;

    this.target = null;
  }
}
