/*
 * Binds HospitalizedPayActivity's views and pay click through ButterKnife. The constructor looks
 * up each required view by id and assigns it to the matching target field. It also routes clicks
 * on the pay button to onClick() through a debouncing listener. unbind clears all of these, and a
 * second call throws.
 */
package com.app.ui.activity.hospital.hospitalized;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

/**
 * 在线缴费，住院缴费
 */
public class HospitalizedPayActivity_ViewBinding<T extends HospitalizedPayActivity> implements Unbinder {
	protected T target;
	/**
	 * Pay button view, kept so unbind can remove its listener.
	 */
	private View target1;
	
	@UiThread public HospitalizedPayActivity_ViewBinding(final T target, View source) {
		this.target = target;
		
		// findRequiredViewAsType fails with an exception naming the field if the view is missing
		// or of another type.
		target.patNameTv = Utils.findRequiredViewAsType(source, R.id.pat_name_tv, "field 'patNameTv'", TextView.class);
		target.patMsgTv = Utils.findRequiredViewAsType(source, R.id.pat_msg_tv, "field 'patMsgTv'", TextView.class);
		target.patHospitalizedTimeTv = Utils.findRequiredViewAsType(source, R.id.pat_hospitalized_time_tv, "field 'patHospitalizedTimeTv'", TextView.class);
		target.payRg = Utils.findRequiredViewAsType(source, R.id.pay_rg, "field 'payRg'", RadioGroup.class);
		target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
		target.priceCustomRl = Utils.findRequiredViewAsType(source, R.id.price_custom_rl, "field 'priceCustomRl'", RelativeLayout.class);
		target.priceEt = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'priceEt'", EditText.class);
		target.payPriceTv = Utils.findRequiredViewAsType(source, R.id.pay_price_tv, "field 'payPriceTv'", TextView.class);
		
		target1 = Utils.findRequiredView(source, R.id.pay_tv, "method 'onClick'");
		// DebouncingOnClickListener drops rapid repeated clicks so onClick is not triggered twice
		// in a row.
		target1.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View view) {
				target.onClick();
			}
		});
	}
	
	@Override @CallSuper public void unbind() {
		T target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Cleared before the fields so a repeated unbind is caught by the null check above.
		this.target = null;
		
		target.patNameTv = null;
		target.patMsgTv = null;
		target.patHospitalizedTimeTv = null;
		target.payRg = null;
		target.scrollView = null;
		target.priceCustomRl = null;
		target.priceEt = null;
		target.payPriceTv = null;
		
		target1.setOnClickListener(null);
		target1 = null;
	}
}
