/*
 * Lists the user's patients for choosing another one, with the adapter's last row standing for
 * adding a new patient. The caller fills the list through getAdapter and can replace one entry
 * with updateItemDate. Picking a row reports to OnOptionPat whether it was the add row, along with
 * its item and position; the cancel button only dismisses.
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

/**
 * 选择其他就诊人
 */
public class PopupOptionIllPat extends CustomPopupWindow implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ListView lv;
    private OptionPatIllAdapter adapter;

    public PopupOptionIllPat(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate() {
        setPopupWindowView(R.layout.view_option_see_doctor_time);
        lv = (ListView) findViewById(R.id.lv);
        lv.setOnItemClickListener(this);
        findViewById(R.id.time_cancel_tv).setOnClickListener(this);
        ((TextView) findViewById(R.id.time_title_tv)).setText("选择就诊人");
        adapter = new OptionPatIllAdapter();
        lv.setAdapter(adapter);
    }

    public OptionPatIllAdapter getAdapter() {
        return adapter;
    }

    public void updateItemDate(IllPatRes bean, int index) {
        // A null bean leaves the list untouched.
        if (bean != null) adapter.getList().set(index, bean);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (onOptionPat != null) {
            IllPatRes date = (IllPatRes) adapter.getItem(position);
            int count = adapter.getCount();
            // With six rows (five patients plus the add row), tapping position 5 is an add and is
            // refused with a toast while the popup stays open; tapping position 2 reports (false,
            // item, 2) and closes it.
            boolean isAdd = position + 1 == adapter.getCount() ? true : false;
            if (isAdd && count >= 6) {
                ToastUtils.showToast("只能添加5个就诊人");
            } else {
                onOptionPat.onPtionPat(isAdd, date, position);
                dismiss();
            }
        }
    }

    private OnOptionPat onOptionPat;

    public void setOnOptionPat(OnOptionPat onOptionPat) {
        this.onOptionPat = onOptionPat;
    }

    public static interface OnOptionPat {
        void onPtionPat(boolean isAdd, IllPatRes bean, int index);
    }
}
