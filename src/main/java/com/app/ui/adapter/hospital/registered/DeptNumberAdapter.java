/*
 * Renders a list of WsScheme schedule slots, where each row shows the slot time and a tag that
 * marks the slot as full or as bookable with its fee. The tag's text, colour and background all
 * depend on the remaining unlocked count. Rows reuse a ViewHolder cached in the view's tag.
 */
package com.app.ui.adapter.hospital.registered;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.hospital.registered.WsScheme;
import com.app.ui.adapter.base.ListAdapter;
import com.gj.eye.patient.R;

public class DeptNumberAdapter extends ListAdapter<WsScheme> {

	@Override
	protected View getItemView(int position, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_doc_number, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		WsScheme wsScheme = items.get(position);

		holder.timeTv.setText(wsScheme.getTime());
		// A slot counts as full only when getNumUnlock() is exactly zero. For example, 3 left
		// gives the white tag with the booking fee, and 0 gives the grey full tag on the false
		// background.
		boolean isFull = (wsScheme.getNumUnlock() == 0) ? true : false;
		String tag = isFull ? "已满" : "预约　" + wsScheme.getBookFee() + "元";
		int color = isFull ? 0xFF999999 : 0xFFFFFFFF;
		int bg = isFull ? R.drawable.dept_number_false_bg : R.drawable
				.dept_number_true_bg;
		holder.tagTv.setText(tag);
		holder.tagTv.setTextColor(color);
		holder.tagTv.setBackgroundResource(bg);
		return view;
	}

	static class ViewHolder {
		@BindView(R.id.time_tv)
		TextView timeTv;
		@BindView(R.id.tag_tv)
		TextView tagTv;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
