/*
 * Binds the five view fields of RegistrationAdapter.ViewHolder to views found by id in a row view,
 * and releases them again. The constructor fills the fields at once. unbind may run only once
 * after that, since it clears the target reference and a second call throws.
 */
package com.app.ui.adapter.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class RegistrationAdapter$ViewHolder_ViewBinding<T extends RegistrationAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RegistrationAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view is of another type, so the row layout must contain all five ids.
    target.registrationIv = Utils.findRequiredViewAsType(source, R.id.registration_iv, "field 'registrationIv'", ImageView.class);
    target.registrationTypeTv = Utils.findRequiredViewAsType(source, R.id.registration_type_tv, "field 'registrationTypeTv'", TextView.class);
    target.registrationTimeTv = Utils.findRequiredViewAsType(source, R.id.registration_time_tv, "field 'registrationTimeTv'", TextView.class);
    target.registrationStateTv = Utils.findRequiredViewAsType(source, R.id.registration_state_tv, "field 'registrationStateTv'", TextView.class);
    target.registrationHospitalTv = Utils.findRequiredViewAsType(source, R.id.registration_hospital_tv, "field 'registrationHospitalTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.registrationIv = null;
    target.registrationTypeTv = null;
    target.registrationTimeTv = null;
    target.registrationStateTv = null;
    target.registrationHospitalTv = null;

    this.target = null;
  }
}
