/*
 * Wires CardAddActivity's layout views into its fields; ButterKnife.bind(this) in that activity
 * uses it. The constructor looks up each id in the source view, fails if a view is missing and
 * casts it to the field's type. unbind clears the same fields and the stored target.
 */
package com.app.ui.activity.pat.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.ui.view.TimeButton;
import com.gj.eye.patient.R;

public class CardAddActivity_ViewBinding<T extends CardAddActivity> implements Unbinder {
	protected T target;

	@UiThread
	public CardAddActivity_ViewBinding(T target, View source) {
		this.target = target;

		// The description strings only label the error that is raised when a view is missing.
		target.patNameEt = Utils.findRequiredViewAsType(source, R.id.pat_name_et, "field 'patNameEt'",
				EditText.class);
		target.patIdcardEt = Utils.findRequiredViewAsType(source, R.id.pat_idcard_et, "field 'patIdcardEt'",
				EditText.class);
		target.patAgeTv = Utils.findRequiredViewAsType(source, R.id.pat_age_tv, "field 'patAgeTv'", TextView.class);
		target.patAgeLt = Utils.findRequiredViewAsType(source, R.id.pat_age_lt, "field 'patAgeLt'", LinearLayout.class);
		target.patSexTv = Utils.findRequiredViewAsType(source, R.id.pat_sex_tv, "", TextView.class);
		target.patSexLt = Utils.findRequiredViewAsType(source, R.id.pat_sex_lt, "", LinearLayout.class);
		target.patPhoneEt = Utils.findRequiredViewAsType(source, R.id.pat_phone_et, "field 'patPhoneEt'",
				EditText.class);
		target.patCodeEt = Utils.findRequiredViewAsType(source, R.id.pat_code_et, "field 'patCodeEt'", EditText.class);
		target.registerCodeBtn = Utils.findRequiredViewAsType(source, R.id.register_code_btn, "field 'registerCodeBtn'",
				TimeButton.class);
		// The divider is bound as a plain View, so no cast is applied.
		target.line = Utils.findRequiredView(source, R.id.pat_age_line, "field 'line'");
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws, because the first one clears target at its end.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.patNameEt = null;
		target.patIdcardEt = null;
		target.patAgeTv = null;
		target.patAgeLt = null;
		target.patSexTv = null;
		target.patSexLt = null;
		target.patPhoneEt = null;
		target.patCodeEt = null;
		target.registerCodeBtn = null;
		target.line = null;

		this.target = null;
	}
}
