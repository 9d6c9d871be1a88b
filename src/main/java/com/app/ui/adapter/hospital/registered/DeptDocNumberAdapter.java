/*
 * Feeds an expandable list in which each GhHisSchemeVo is a department group showing its name, and
 * the entries of its schemeList are child rows showing a time and a booking tag. setSchemes
 * replaces the whole data set and refreshes it. Group and child positions double as ids, and those
 * ids are declared unstable. A child with no unlocked numbers shows a grey 已满 tag; any other child
 * shows a white tag with the booking fee.
 */
package com.app.ui.adapter.hospital.registered;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.app.net.res.hospital.registered.GhHisSchemeVo;
import com.app.net.res.hospital.registered.WsScheme;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生排班：每个科室一组，组内是该科室的号源时段（同科室预约的行样式）
 */
public class DeptDocNumberAdapter extends BaseExpandableListAdapter {

	private List<GhHisSchemeVo> schemes = new ArrayList<GhHisSchemeVo>();

	public void setSchemes(List<GhHisSchemeVo> schemes) {
		// The given list is stored without copying. A null argument would be stored too, and
		// getGroupCount would then throw.
		this.schemes = schemes;
		notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		return schemes.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		List<WsScheme> list = schemes.get(groupPosition).schemeList;
		// A group with a null schemeList counts as having no children, so it shows with nothing
		// under it.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return schemes.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Relies on the index coming from getChildrenCount, which only allows child indexes when
		// schemeList is non-null.
		return schemes.get(groupPosition).schemeList.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are just positions, so they change whenever the data changes.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doc_number_group, null);
		}
		((TextView) view.findViewById(R.id.dept_tv)).setText(schemes.get(groupPosition).ksmc);
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doc_number, null);
		}
		WsScheme wsScheme = (WsScheme) getChild(groupPosition, childPosition);
		((TextView) view.findViewById(R.id.time_tv)).setText(wsScheme.getTime());
		boolean isFull = wsScheme.getNumUnlock() == 0;
		TextView tagTv = (TextView) view.findViewById(R.id.tag_tv);
		tagTv.setText(isFull ? "已满" : "预约　" + wsScheme.getBookFee() + "元");
		// The colours are opaque ARGB: grey text for a full slot, white for a bookable one.
		tagTv.setTextColor(isFull ? 0xFF999999 : 0xFFFFFFFF);
		tagTv.setBackgroundResource(isFull ? R.drawable.dept_number_false_bg : R.drawable.dept_number_true_bg);
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
