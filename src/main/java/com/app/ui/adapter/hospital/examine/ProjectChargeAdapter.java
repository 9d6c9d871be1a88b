/*
 * Shows one row per cost entry with the entry name, the formatted amount, and a line built from
 * the unit price, the item count and the unit. Rows are recycled through a holder kept in the view
 * tag, and every field, including the divider's visibility, is set again on each bind.
 */
package com.app.ui.adapter.hospital.examine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.hospital.pay.Cost;
import com.app.ui.adapter.base.ListAdapter;
import com.app.utiles.other.MoneyFormatUtil;
import com.gj.eye.patient.R;

public class ProjectChargeAdapter extends ListAdapter<Cost> {
	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_charge, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Cost item = items.get(position);
		holder.projectNameTv.setText(item.costname);
		holder.projectChargeValueTv.setText(MoneyFormatUtil.format((Object) item.amount));
		// The pieces are joined with no spaces, so a count of 2 and unit "box" end the text with
		// "x2box".
		holder.projectCountTv.setText(MoneyFormatUtil.format((Object) item.price) + "x" + item.itemnumber + item.unit);
		// The divider is hidden on the first row only; it is set on every bind because a recycled
		// view keeps the visibility it had in its last position.
		int visibility = position == 0 ? View.GONE : View.VISIBLE;
		holder.lineView.setVisibility(visibility);
		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.line_view)
		View lineView;
		@BindView(R.id.project_name_tv)
		TextView projectNameTv;
		@BindView(R.id.project_count_tv)
		TextView projectCountTv;
		@BindView(R.id.project_charge_value_tv)
		TextView projectChargeValueTv;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
