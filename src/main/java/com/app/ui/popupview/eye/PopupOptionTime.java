/*
 * Shows a list popup of appointment time entries and passes the one the user taps to an
 * OnOptionTime callback. onCreate creates an empty OptionTimeAdapter, which callers fill through
 * getAdapter.
 */
package com.app.ui.popupview.eye;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.net.res.eye.ill.IllAppointDateRes;
import com.app.ui.adapter.popup.eye.OptionTimeAdapter;
import com.app.ui.popupview.CustomPopupWindow;
import com.gj.eye.patient.R;

public class PopupOptionTime extends CustomPopupWindow implements View.OnClickListener,AdapterView.OnItemClickListener {

	private ListView lv;
	private OptionTimeAdapter adapter;
	
	private OnOptionTime onOptionTime;
	
	public PopupOptionTime(Activity activity) {
		super(activity);
	}

	@Override
	protected void onCreate() {
		setPopupWindowView(R.layout.view_option_see_doctor_time);
		lv = (ListView) findViewById(R.id.lv);
		lv.setOnItemClickListener(this);
		findViewById(R.id.time_cancel_tv).setOnClickListener(this);
		adapter = new OptionTimeAdapter();
		lv.setAdapter(adapter);
	}

	public OptionTimeAdapter getAdapter(){
		// Returns null until onCreate has run.
		return adapter;
	}
	
	@Override
	public void onClick(View v) {
		// Only the cancel view is registered with this listener, so every click dismisses.
		dismiss();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With no callback set, a tap neither reports nor dismisses, leaving the popup open.
		if(onOptionTime!=null){
			IllAppointDateRes res = (IllAppointDateRes) adapter.getItem(position);
			onOptionTime.onPtionTime(res);
			dismiss();
		}
	}
	
	public void setOnOptionTime(OnOptionTime onOptionTime){
		this.onOptionTime = onOptionTime;
	}
	
	public interface OnOptionTime{
		void onPtionTime(IllAppointDateRes res);
	}
	
}
