/*
 * Offers two number-type choices plus cancel. Any click dismisses the popup, and then a registered
 * OnPopupItemTypeClick listener receives 1 for the dates row or 2 for the current-date row; cancel
 * reports nothing.
 */
package com.app.ui.popupview;

import android.app.Activity;
import android.view.View;

import com.gj.eye.patient.R;

/**
 * 预约挂号号码 类型切换
 */
public class NumbersTypePopupView extends CustomPopupWindow implements View.OnClickListener {

	public NumbersTypePopupView(Activity activity) {
		super(activity);
	}

	@Override
	protected void onCreate() {
		setPopupWindowView(R.layout.popup_view_number_type);
		findViewById(R.id.type_dates_ll).setOnClickListener(this);
		findViewById(R.id.type_date_now_ll).setOnClickListener(this);
		findViewById(R.id.cancel_tv).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Dismissal happens before the listener check, so the popup closes even when no listener
		// is set.
		dismiss();
		int type = 0;
		if (onPopupItemClick != null) {
			switch (view.getId()) {
			case R.id.type_dates_ll:
				type = 1;
				break;
			case R.id.type_date_now_ll:
				type = 2;
				break;
			case R.id.cancel_tv:
				return;
			}
			onPopupItemClick.onPopupItemTypeClick(type);
		}
	}

	private OnPopupItemTypeClick onPopupItemClick;

	public void setOnPopupItemClick(OnPopupItemTypeClick onPopupItemClick) {
		this.onPopupItemClick = onPopupItemClick;
	}

	public static interface OnPopupItemTypeClick {
		void onPopupItemTypeClick(int bean);
	}

}
