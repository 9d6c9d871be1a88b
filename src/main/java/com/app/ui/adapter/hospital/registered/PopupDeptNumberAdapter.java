/*
 * Builds one row for each bookable number in the number picker popup, showing the number with 号
 * appended and its visit time.
 */
package com.app.ui.adapter.hospital.registered;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.net.res.hospital.registered.WsResNum;
import com.app.ui.adapter.base.ListAdapter;
import com.gj.eye.patient.R;

/**
 * 号源选择弹窗：每行一个号（序号和就诊时间）
 */
public class PopupDeptNumberAdapter extends ListAdapter<WsResNum> {

	@Override
	protected View getItemView(int position, View view, ViewGroup viewGroup) {
		if (view == null) {
			view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_popup_number, null);
		}
		// The label is numno followed by 号, so numno 5 shows as 5号.
		WsResNum num = items.get(position);
		((TextView) view.findViewById(R.id.number_tv)).setText(num.numno + "号");
		((TextView) view.findViewById(R.id.time_tv)).setText(num.getTime());
		return view;
	}
}
