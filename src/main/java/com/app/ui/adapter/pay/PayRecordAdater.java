/*
 * A ListView adapter that shows payment history rows: doctor avatar, doctor name, trade time,
 * income project, pay type and amount. getItemView inflates a row only when no recycled view is
 * given, and keeps its ButterKnife-bound ViewHolder in the view tag for reuse.
 */
package com.app.ui.adapter.pay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.pay.PayRecordRes;
import com.app.ui.adapter.base.ListAdapter;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.date.DateUtils;
import com.app.utiles.other.MoneyFormatUtil;
import com.app.utiles.other.NumberUtils;
import com.gj.eye.patient.R;

public class PayRecordAdater extends ListAdapter<PayRecordRes> {

    class ViewHolder {
        @BindView(R.id.doc_iv)
        ImageView docIv;
        @BindView(R.id.doc_name_tv)
        TextView docNameTv;
        @BindView(R.id.pay_time_tv)
        TextView payTimeTv;
        @BindView(R.id.pay_type_tv)
        TextView payTypeTv;
        @BindView(R.id.pay_tv)
        TextView payTv;
        @BindView(R.id.pat_status_tv)
        TextView patStatusTv;

        /**
         * The fields are filled by the binding class when this constructor runs.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected View getItemView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated and tagged only when there is no view to reuse. Otherwise the
        // holder stored in the tag is reused, which assumes the recycled view came from this
        // adapter.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pay_record, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Every field is set again on each call, so a recycled row does not keep the previous
        // record's values.
        PayRecordRes res = items.get(i);
        ImageLoader.loadImage(viewGroup.getContext(), res.docAvatar, R.mipmap.default_head_doc_man, viewHolder.docIv);
        viewHolder.docNameTv.setText(res.docName);
        viewHolder.payTimeTv.setText(DateUtils.formatDate(res.tradeTime, DateUtils.PAY_TIME_FORMAT));
        viewHolder.payTypeTv.setText(res.getIncomeProject());
        viewHolder.patStatusTv.setText(res.getPayType());
        // Amount is stored in cents
        double pay = NumberUtils.toDouble(res.tradeAmount, 0d) / 100d;
        viewHolder.payTv.setText(MoneyFormatUtil.format(Double.valueOf(pay)));

        return view;
    }
}
