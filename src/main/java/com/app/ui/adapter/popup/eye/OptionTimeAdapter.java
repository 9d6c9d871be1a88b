/*
 * Builds one row for each bookable visit time, showing the text from getTime; a recycled row only
 * has its text replaced.
 */
package com.app.ui.adapter.popup.eye;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.net.res.eye.ill.IllAppointDateRes;
import com.app.ui.adapter.base.ListAdapter;
import com.gj.eye.patient.R;

/**
 * 选择就诊时间：一行一个可预约的时间
 */
public class OptionTimeAdapter extends ListAdapter<IllAppointDateRes> {

    @Override
    protected View getItemView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_option_time, null);
        }
        ((TextView) view.findViewById(R.id.time_tv)).setText(items.get(i).getTime());
        return view;
    }
}
