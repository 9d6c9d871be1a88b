/*
 * Shows lab assay reports as rows of the same item_checks layout used for inspection reports. Each
 * row gets the assay item name, patient name and check date, plus one hospital name for all rows.
 * setData stores the list and the hospital name together, and getItemView reads both while drawing
 * each row.
 */
package com.app.ui.adapter.hospital.check;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.hospital.check.CheckReportResult;
import com.app.ui.adapter.base.ListAdapter;
import com.gj.eye.patient.R;

import java.util.List;

/**
 * 医院 检查检验 检验单
 */

public class CheckVerifyAdapter extends ListAdapter<CheckReportResult> {
    /**
     * Assigned only through setData and written into every row as the hospital text.
     */
    private String hosName;

    public void setData(List<CheckReportResult> array, String hosName) {
        super.setData(array);
        this.hosName = hosName;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row keeps its holder in the view tag, so a recycled convertView gets its views
        // back without another lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checks, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CheckReportResult result = items.get(position);

        holder.reportNamenTv.setText(result.assayitemname);
        holder.reportHosTv.setText(hosName);
        holder.patNameTv.setText(result.name);
        holder.reportDataTv.setText(result.checkdate);
        // spaceView appears under the final row only. With 3 items, position 2 is VISIBLE and
        // positions 0 and 1 are GONE.
        holder.spaceView.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.report_namen_tv)
        TextView reportNamenTv;
        @BindView(R.id.report_hos_tv)
        TextView reportHosTv;
        @BindView(R.id.pat_name_tv)
        TextView patNameTv;
        @BindView(R.id.report_data_tv)
        TextView reportDataTv;
        @BindView(R.id.space_view)
        View     spaceView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
