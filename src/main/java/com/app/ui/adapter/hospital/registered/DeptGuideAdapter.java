/*
 * Builds one row for each hospital department matched to a standard department, showing only the
 * name from getDeptName.
 */
package com.app.ui.adapter.hospital.registered;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.net.res.hospital.registered.DeptsMinorRes;
import com.app.ui.adapter.base.ListAdapter;
import com.gj.eye.patient.R;

/**
 * 分诊导诊科室：医院里对应标准科室的科室
 */
public class DeptGuideAdapter extends ListAdapter<DeptsMinorRes> {

    private Activity activity;

    public DeptGuideAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates with the activity given to the constructor rather than the parent's
            // context. A recycled row is reused without inflating.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_dept_guide, null);
        }
        DeptsMinorRes res = items.get(position);
        ((TextView) convertView.findViewById(R.id.dept_name_tv)).setText(res.getDeptName());
        return convertView;
    }
}
