/*
 * Shows report entries in a ListView through the ListAdapter base. It inflates item_report_eye_ill
 * only for new rows and keeps the row's child views in a ViewHolder stored as the view's tag. Each
 * row shows the patient name, the report name and a formatted date, and the patient image is
 * always hidden.
 */
package com.app.ui.adapter.report;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.net.res.hospital.report.ReportRes;
import com.app.ui.adapter.base.ListAdapter;
import com.app.utiles.date.DateUtils;
import com.gj.eye.patient.R;

import java.util.Date;

public class ReportAdapter extends ListAdapter<ReportRes> {
    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_eye_ill,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            // A recycled row already carries its holder, so findViewById runs only when a row is
            // first created.
            holder = (ViewHolder) convertView.getTag();
        }

        ReportRes reportRes = items.get(position);
        // Hidden on every bind, so recycled rows never show the image.
        holder.ivPat.setVisibility(View.GONE);
        holder.tvName.setText(reportRes.compatName);
        Date time = reportRes.modifyTime;
        // The modify time is preferred, and the create time is used only when no modify time is
        // set.
        if (time == null){
            time = reportRes.createTime;
        }
        holder.tvTime.setText(DateUtils.formatDate(time, DateUtils.DATE_FORMAT));
        holder.tvReportName.setText(reportRes.reportName);

        return convertView;
    }

    /**
     * Non-static inner class that holds the four child views looked up once per inflated row.
     */
    class ViewHolder {
        private ImageView ivPat;
        private TextView tvName;
        private TextView tvTime;
        private TextView tvReportName;

        ViewHolder(View view) {
            ivPat = (ImageView) view.findViewById(R.id.pat_iv);
            tvName = (TextView) view.findViewById(R.id.pat_name_tv);
            tvTime = (TextView) view.findViewById(R.id.report_time_tv);
            tvReportName = (TextView) view.findViewById(R.id.report_name_tv);
        }
    }
}
