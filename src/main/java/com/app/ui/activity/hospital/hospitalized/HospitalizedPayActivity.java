/*
 * Lets the user pick a prepayment amount, one of three presets or a typed custom value, and shows
 * it before handing off to payment. The header comes from the PayHospitalData extra filled by the
 * details screen. price is changed by both the radio listener and, only while custom mode is on,
 * by text changes forwarded through BaseActivity.TextWatcherForwarder to onTextChanged. The pay
 * button copies price into the data and opens PayHospitalActivity.
 */
package com.app.ui.activity.hospital.hospitalized;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.pay.PayHospitalActivity;
import com.app.ui.bean.PayHospitalData;
import com.app.ui.empty.SoftKeyboardHelper;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.MoneyFormatUtil;
import com.app.utiles.other.NumberUtils;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

public class HospitalizedPayActivity extends NormalActionBar implements RadioGroup.OnCheckedChangeListener {
	@BindView(R.id.pat_name_tv) TextView patNameTv;
	@BindView(R.id.pat_msg_tv) TextView patMsgTv;
	@BindView(R.id.pat_hospitalized_time_tv) TextView patHospitalizedTimeTv;
	@BindView(R.id.pay_rg) RadioGroup payRg;
	@BindView(R.id.scrollview) ScrollView scrollView;
	@BindView(R.id.price_custom_rl) RelativeLayout priceCustomRl;
	@BindView(R.id.price_et) EditText priceEt;
	@BindView(R.id.pay_price_tv) TextView payPriceTv;
	
	private PayHospitalData payHospitalData;
	/**
	 * True only while the custom radio is checked; gates whether typing changes price.
	 */
	private boolean isPriceCustom;
	/**
	 * Starts at 1000, the amount setPatMsg shows before any radio change.
	 */
	private double price = 1000;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hospitalized_pay);
		ButterKnife.bind(this);
		setBarColor();
		setBarBack();
		setBarTvText(1, "缴纳预缴金");
		
		payHospitalData = (PayHospitalData) getObjectExtra("bean");
		setPatMsg();
		
		payRg.setOnCheckedChangeListener(this);
		priceEt.addTextChangedListener(new BaseActivity.TextWatcherForwarder());
		
		// Forwards keyboard show and hide events to onVisibilityChanged.
		new SoftKeyboardHelper().attach(this).setVisibilityListener(new BaseActivity.KeyboardVisibilityForwarder());
	}
	
	private void setPatMsg() {
		patNameTv.setText(payHospitalData.patName);
		String text = payHospitalData.deptName + "  床号：" + payHospitalData.bedId + "  病案号：" + payHospitalData.medCardNo;
		patMsgTv.setText(text);
		patHospitalizedTimeTv.setText("入院时间：" + payHospitalData.beginTime);
		payPriceTv.setText(MoneyFormatUtil.format(Double.valueOf(price)));
	}
	
	@OnClick(R.id.pay_tv) public void onClick() {
		// Blocks a zero amount, which also results from an empty or unparsable custom entry.
		if (price == 0) {
			ToastUtils.showToast("请输入预缴金");
			return;
		}
		payHospitalData.price = price;
		
		ActivityNavigator.startActivity(PayHospitalActivity.class, payHospitalData);
	}
	
	@Override protected void onTextChanged(CharSequence sequence, int start, int before, int count) {
		/*如果不是自定义的 return*/
		if (!isPriceCustom) {
			return;
		}
		/*显示缴费详情*/
		price = NumberUtils.toDouble(sequence.toString(), 0);
		payPriceTv.setText(MoneyFormatUtil.format(Double.valueOf(price)));
	}
	
	@Override protected void onVisibilityChanged(boolean visible, int height) {
		/*软键盘弹出时滚动到底部*/
		if (!visible) {
			return;
		}
		// Scrolls to the bottom so the entry field and total stay visible above the keyboard.
		scrollView.fullScroll(ScrollView.FOCUS_DOWN);
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
		switch (checkedId) {
		case R.id.pay_1000_rb: price = 1000;
			isPriceCustom = false;
			priceCustomRl.setVisibility(View.GONE);
			break;
		case R.id.pay_3000_rb: price = 3000;
			isPriceCustom = false;
			priceCustomRl.setVisibility(View.GONE);
			break;
		case R.id.pay_5000_rb: price = 5000;
			isPriceCustom = false;
			priceCustomRl.setVisibility(View.GONE);
			break;
		case R.id.pay_custom_rb:
			isPriceCustom = true;
			priceCustomRl.setVisibility(View.VISIBLE);
			// Re-reads any text already typed, so switching back to custom restores that amount.
			String str = priceEt.getText().toString();
			price = NumberUtils.toDouble(str, 0);
			scrollView.fullScroll(ScrollView.FOCUS_DOWN);
			break;
		default:
			break;
		}
		// Every branch ends by refreshing the shown amount.
		payPriceTv.setText(MoneyFormatUtil.format(Double.valueOf(price)));
	}
}
