/*
 * Popup that shows a time heading and a list of WsResNum entries, and hands the tapped entry to
 * OnNumberSelectedListener. onInit inflates the layout and attaches PopupDeptNumberAdapter.
 * setTime and setNumbers fill the heading and the list before the popup is shown.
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

public class TimePopupWindow extends BasePopupWindow implements AdapterView.OnItemClickListener {

    private TextView timeTv;
    private ListView timeList;
    private PopupDeptNumberAdapter numberAdapter;
    private OnNumberSelectedListener listener;


    public TimePopupWindow(Activity a) {
        super(a);
    }

    @Override
    protected void onInit() {
        setContentLayout(R.layout.popup_view_vumbers);

        timeTv = (TextView) findView(R.id.time_tv);
        timeList = (ListView) findView(R.id.time_lv);

        timeList.setOnItemClickListener(this);
        numberAdapter = new PopupDeptNumberAdapter();
        timeList.setAdapter(numberAdapter);
    }

    public void setTime(String time) {
        timeTv.setText(time);
    }

    public void setNumbers(List<WsResNum> number) {
        numberAdapter.setData(number);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The entry comes from the list's own adapter at the tapped position.
        WsResNum number = (WsResNum) parent.getItemAtPosition(position);

        // The popup closes before the listener runs, and it also closes when no listener is set.
        dismiss();
        if (listener == null) return;
        listener.onSelected(number);
    }

    public void setListener(OnNumberSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnNumberSelectedListener {

        void onSelected(WsResNum number);
    }
}
