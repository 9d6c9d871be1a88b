/*
 * Connects CardModifyActivity's annotated fields to views found by id in the given source view,
 * and sends clicks on cancel_iv through a DebouncingOnClickListener to onViewClicked. unbind
 * undoes both: it nulls every bound field, removes the click listener and clears the target, so a
 * second call throws IllegalStateException.
 */
package com.app.ui.activity.pat.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.ui.view.TimeButton;
import com.gj.eye.patient.R;

public class CardModifyActivity_ViewBinding<T extends CardModifyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener after the target's field has been nulled.
   */
  private View cancelIvView;

  @UiThread
  public CardModifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the view is missing or has
    // another type.
    target.inputTextRl = Utils.findRequiredViewAsType(source, R.id.input_text_rl, "field 'inputTextRl'", RelativeLayout.class);
    target.patInfoEt = Utils.findRequiredViewAsType(source, R.id.pat_info_et, "field 'patInfoEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_iv, "field 'cancelIv' and method 'onViewClicked'");
    target.cancelIv = Utils.castView(view, R.id.cancel_iv, "field 'cancelIv'", ImageView.class);
    cancelIvView = view;
    // Debouncing ignores further taps until the current click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.patIDCardInfoLl = Utils.findRequiredViewAsType(source, R.id.pat_IDCard_info_ll, "field 'patIDCardInfoLl'", LinearLayout.class);
    target.patAgeTv = Utils.findRequiredViewAsType(source, R.id.pat_age_tv, "field 'patAgeTv'", TextView.class);
    target.patGenterTv = Utils.findRequiredViewAsType(source, R.id.pat_genter_tv, "field 'patGenterTv'", TextView.class);
    target.modifyPhoneLl = Utils.findRequiredViewAsType(source, R.id.modify_phone_ll, "field 'modifyPhoneLl'", LinearLayout.class);
    target.phoneTextTv = Utils.findRequiredViewAsType(source, R.id.phone_text_tv, "field 'phoneTextTv'", TextView.class);
    target.patPhoneEt = Utils.findRequiredViewAsType(source, R.id.pat_phone_et, "field 'patPhoneEt'", EditText.class);
    target.patCodeEt = Utils.findRequiredViewAsType(source, R.id.pat_code_et, "field 'patCodeEt'", EditText.class);
    target.registerCodeBtn = Utils.findRequiredViewAsType(source, R.id.register_code_btn, "field 'registerCodeBtn'", TimeButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inputTextRl = null;
    target.patInfoEt = null;
    target.cancelIv = null;
    target.patIDCardInfoLl = null;
    target.patAgeTv = null;
    target.patGenterTv = null;
    target.modifyPhoneLl = null;
    target.phoneTextTv = null;
    target.patPhoneEt = null;
    target.patCodeEt = null;
    target.registerCodeBtn = null;

    cancelIvView.setOnClickListener(null);
    cancelIvView = null;

    this.target = null;
  }
}
