/*
 * Lists patient entries (IllPatRes) from an OptionPatIllAdapter under a fixed title and reports a
 * tap to an OnDoctorSelectListener. Callers fill or replace entries through getAdapter and
 * setItem. The last row is reported as the edit/add entry, and it is refused once the adapter
 * holds six or more rows. The cancel view only dismisses.
 */
package com.app.ui.popupview;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.net.res.pat.cards.IllPatRes;
import com.app.ui.adapter.popup.OptionPatIllAdapter;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

public class DoctorPopup extends BasePopupWindow implements View.OnClickListener,
	AdapterView.OnItemClickListener {

    private OnDoctorSelectListener listener;

    private ListView listView;
    private OptionPatIllAdapter adapter;

    public DoctorPopup(Activity activity) {
	super(activity);
    }

    @Override
    protected void onInit() {
	this.setContentLayout(R.layout.view_option_see_doctor_time);
	this.listView = (ListView) findView(R.id.lv);
	this.listView.setOnItemClickListener(this);
	this.findView(R.id.time_cancel_tv).setOnClickListener(this);
	((TextView) findView(R.id.time_title_tv)).setText("选择就诊人");
	adapter = new OptionPatIllAdapter();
	listView.setAdapter(adapter);
    }

    public OptionPatIllAdapter getAdapter() {
	return adapter;
    }

    /**
     * A null entry is ignored; otherwise the adapter's data at index is replaced in place.
     */
    public void setItem(IllPatRes ill, int index) {
	if (ill == null) return;
	adapter.getData().set(index, ill);
    }


    @Override
    public void onClick(View v) {
	this.dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View arg1, int position,
	    long arg3) {
	// With no listener a tap does nothing and the popup stays open.
	if (listener == null) return;
	IllPatRes time = (IllPatRes) adapter.getItem(position);
	int size = adapter.getCount();
	// With size 6 (five patients plus the last row), tapping the last row shows the five-patient
	// toast and keeps the popup open instead of reporting.
	boolean isEdit = (position + 1 == adapter.getCount());
	if (isEdit) {
	    if (size >= 6) {
		ToastUtils.showToast("只能添加5个就诊人");
		return;
	    }
	}
	listener.onDoctorSelected(isEdit, time, position);
	this.dismiss();
    }

    public void setListener(OnDoctorSelectListener l) {
	listener = l;
    }

    public interface OnDoctorSelectListener {
	void onDoctorSelected(boolean isEdit, IllPatRes time, int index);
    }

}
