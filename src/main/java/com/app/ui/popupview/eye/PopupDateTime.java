/*
 * Shows a year/month/day wheel picker that opens on today's date and reports the choice on
 * confirm. One OptionWheelDeteTime supplies every wheel's items and selection listener and holds
 * the chosen year, month and day; when it calls DayNotify, the day wheel gets a fresh list and is
 * reselected. Confirm dismisses and passes the adapter's three values to OnOptionDate, if one is
 * set.
 */
package com.app.ui.popupview.eye;

import android.app.Activity;
import android.view.View;

import com.app.ui.adapter.popup.eye.OptionWheelDeteTime;
import com.app.ui.popupview.CustomPopupWindow;
import com.app.ui.view.eye.wheel.WheelCustomView;
import com.gj.eye.patient.R;

import java.util.Calendar;

public class PopupDateTime extends CustomPopupWindow implements View.OnClickListener {

	private WheelCustomView customY,customD,customM;
	
	private OptionWheelDeteTime adapter;
	private OnOptionDate onOptionDate;
	
	public PopupDateTime(Activity activity) {
		super(activity);
	}

	@Override
	protected void onCreate() {
		setPopupWindowView(R.layout.view_option_date_time);
		findViewById(R.id.time_cancel_tv).setOnClickListener(this);
		findViewById(R.id.time_complete_tv).setOnClickListener(this);
		customY =(WheelCustomView) findViewById(R.id.wheel_custom_y);
		customD =(WheelCustomView) findViewById(R.id.wheel_custom_d);
		customM =(WheelCustomView) findViewById(R.id.wheel_custom_m);
		// init uses the three wheel fields, so it must run after the findViewById calls above.
		init();
	}

	private void init() {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		adapter = new OptionWheelDeteTime(year, month, day);
		adapter.setOnDayNotify(new DayNotify());
		customY.setWheelInterface(adapter.getAdapter(Calendar.YEAR));
		customY.setCyclic(false);
		customY.setLabel("年");
		customY.setOnItemSelectedListener(adapter.getListener(Calendar.YEAR));
		customY.setCurrentItem(adapter.getAdapter(Calendar.YEAR).indexOf(year));
		customM.setWheelInterface(adapter.getAdapter(Calendar.MONTH));
		customM.setCyclic(false);
		customM.setLabel("月");
		customM.setOnItemSelectedListener(adapter.getListener(Calendar.MONTH));
		// Calendar.MONTH counts from 0, so the month value is already the wheel position, e.g.
		// March is 2.
		customM.setCurrentItem(month);
		customD.setWheelInterface(adapter.getAdapter(3));
		customD.setCyclic(false);
		customD.setLabel("日");
		customD.setOnItemSelectedListener(adapter.getListener(3));
		// Days count from 1, so day 15 sits at position 14.
		customD.setCurrentItem(day-1);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.time_cancel_tv:
			dismiss();
			break;
		case R.id.time_complete_tv:
			dismiss();
			if(onOptionDate!=null){
				onOptionDate.optionDate(adapter.year, adapter.month, adapter.day);
			}
			break;
		}
	}
	
	public void setOnOptionDate(OnOptionDate onOptionDate){
		this.onOptionDate = onOptionDate;
	}
	
	public interface OnOptionDate{
		void optionDate(int year,int month,int day);
	}
	
	class DayNotify implements OptionWheelDeteTime.OnDayNotify{
		@Override
		public void onDayNotify(int type) {
			// A fresh day list is set before selecting, so the position adapter.day-1 is taken
			// from the new list rather than the old one.
			customD.setWheelInterface(adapter.getAdapter(3));
			customD.setCurrentItem(adapter.day-1);
		}
	}
	
}
