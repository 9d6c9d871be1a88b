/*
 * Builds one row for each hospitalisation deposit payment, showing its paid time, payment mode and
 * amount formatted by MoneyFormatUtil.
 */
package com.app.ui.adapter.hospital.hospitalized;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.net.res.hospital.hospitalized.PayDetaile;
import com.app.ui.adapter.base.ListAdapter;
import com.app.utiles.other.MoneyFormatUtil;
import com.gj.eye.patient.R;

/**
 * 住院预缴金缴费记录
 */
public class HosPayRecordAdapter extends ListAdapter<PayDetaile> {

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, which is why all three texts are set again below. A new
        // row is inflated only when none is offered.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hos_pay_record, null);
        }
        // The row reads items directly by position, so the position must be within the data that
        // was last set.
        PayDetaile res = items.get(position);
        ((TextView) convertView.findViewById(R.id.pay_time_tv)).setText(res.payedTime);
        ((TextView) convertView.findViewById(R.id.pay_type_tv)).setText(res.payMode);
        ((TextView) convertView.findViewById(R.id.pay_tv)).setText(MoneyFormatUtil.format((Object) res.payAmount));
        return convertView;
    }
}
