/*
 * Shows a time label above a list of WsResNum entries in a popup; the caller fills it with setTime
 * and setList, and tapping a row closes the popup and hands that entry to the OnPopupItemClick
 * listener, if one is set. Both setters use views built in onCreate, so they only work after it
 * has run.
 */
package com.app.ui.popupview;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.net.res.hospital.registered.WsResNum;
import com.app.ui.adapter.hospital.registered.PopupDeptNumberAdapter;
import com.gj.eye.patient.R;

import java.util.List;

/**
 * 预约挂号号码选择
 */
public class NumbersPopupView extends CustomPopupWindow implements AdapterView.OnItemClickListener {

	private TextView timeTv;

	private ListView timeLv;
	private PopupDeptNumberAdapter docTimeOptionAdapter;

	public NumbersPopupView(Activity activity) {
		super(activity);
	}

	@Override
	protected void onCreate() {
		setPopupWindowView(R.layout.popup_view_vumbers);
		timeTv = (TextView) findViewById(R.id.time_tv);
		timeLv = (ListView) findViewById(R.id.time_lv);
		timeLv.setOnItemClickListener(this);
		docTimeOptionAdapter = new PopupDeptNumberAdapter();
		timeLv.setAdapter(docTimeOptionAdapter);
	}

	public void setTime(String time) {
		timeTv.setText(time);
	}

	public void setList(List<WsResNum> list) {
		docTimeOptionAdapter.setData(list);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row object comes from the adapter through the list view, so it is one of the
		// WsResNum entries passed in through setList.
		WsResNum bookNum = (WsResNum) parent.getItemAtPosition(position);
		dismiss();
		if (onPopupItemClick != null) {
			onPopupItemClick.onPopupItemClick(bookNum);
		}
	}

	private OnPopupItemClick onPopupItemClick;

	public void setOnPopupItemClick(OnPopupItemClick onPopupItemClick) {
		this.onPopupItemClick = onPopupItemClick;
	}

	public static interface OnPopupItemClick {
		void onPopupItemClick(WsResNum bean);
	}

}
