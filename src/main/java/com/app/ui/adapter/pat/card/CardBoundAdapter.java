/*
 * Shows a list of hospitals in which each row has the hospital name and either the patient's card
 * number or a bound label when no number is set. Rows are recycled through the view tag.
 * updateCompatRecord and getHosNameById both scan items in order for the first entry whose yyid
 * matches. The update then redraws the list, so that row switches from the label to the number.
 */
package com.app.ui.adapter.pat.card;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.hospital.registered.YyghYyxx;
import com.app.ui.adapter.base.ListAdapter;
import com.gj.eye.patient.R;

public class CardBoundAdapter extends ListAdapter<YyghYyxx> {

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent means the root layout's own layout parameters are not
            // applied. The holder is stored in the tag so that recycled rows skip the view
            // lookups.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_bound, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        YyghYyxx yyghYyxx = items.get(position);
        viewHolder.hosNameTv.setText(yyghYyxx.yymc);
        // Both views get a visibility on every bind, since a recycled row may still carry the
        // opposite state. An empty or null compatRecord hides the number and shows the label; any
        // other value does the reverse.
        viewHolder.hosCardIdTv.setVisibility(TextUtils.isEmpty(yyghYyxx.compatRecord) ? View.GONE : View.VISIBLE);
        viewHolder.hosCardIdTv.setText(yyghYyxx.compatRecord);
        viewHolder.hosCardBoundTv.setVisibility(TextUtils.isEmpty(yyghYyxx.compatRecord) ? View.VISIBLE : View.GONE);
        return convertView;
    }

    @Override
    protected void onChildClick(int position, int viewId) {

    }

    /**
     * 按医院ID更新就诊卡号，卡号为空时不做处理
     *
     * @param compatRecord 就诊卡号
     * @param yyid         医院ID
     */
    public void updateCompatRecord(String compatRecord, String yyid) {
        if (TextUtils.isEmpty(compatRecord)) return;
        for (int i = 0; i < items.size(); i++) {
            YyghYyxx yyxx = items.get(i);
            // Every item needs a non-null yyid because equals is called on it, and only the first
            // match is changed.
            if (yyxx.yyid.equals(yyid)) {
                yyxx.compatRecord = compatRecord;
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 根据医院ID 获取医院名称，未找到时返回空字符串
     */
    public String getHosNameById(String yyid) {
        String hosName = "";
        for (int i = 0; i < items.size(); i++) {
            YyghYyxx yyxx = items.get(i);
            if (yyxx.yyid.equals(yyid)) {
                hosName = yyxx.yymc;
                break;
            }
        }
        return hosName;
    }

    static class ViewHolder {
        @BindView(R.id.hos_name_tv)
        TextView hosNameTv;
        @BindView(R.id.hos_card_id_tv)
        TextView hosCardIdTv;
        @BindView(R.id.hos_card_bound_tv)
        TextView hosCardBoundTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
