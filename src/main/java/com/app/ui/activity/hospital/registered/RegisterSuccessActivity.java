/*
 * Shows the password from a finished registration and leads on to that order's details. The
 * PayRegistrationSucceedData extra named "bean" must be present, because onCreate reads its pwd
 * directly.
 */
package com.app.ui.activity.hospital.registered;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.pat.order.PatOrderDetailsActivity;
import com.app.ui.bean.PayRegistrationSucceedData;
import com.app.utiles.other.ActivityNavigator;
import com.gj.eye.patient.R;

/**
 * 挂号成功
 * */
public class RegisterSuccessActivity extends NormalActionBar {

	@BindView(R.id.psw)
	TextView psw;
	private PayRegistrationSucceedData registrationSucceedData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_success);
		ButterKnife.bind(this);
		setBarColor();
		setBarBack();
		setBarTvText(1, "预约挂号");
		registrationSucceedData = (PayRegistrationSucceedData) getObjectExtra("bean");
		psw.setText(registrationSucceedData.pwd);
	}

	@OnClick(R.id.tv_next)
	public void onViewClicked() {
		// finish closes this screen after the details screen is opened, so going back from the
		// details does not return here.
		ActivityNavigator.startActivity(PatOrderDetailsActivity.class, registrationSucceedData.hosId, registrationSucceedData.orderId, registrationSucceedData.id);
		finish();
	}
}
