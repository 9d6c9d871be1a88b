/*
 * Shows SymptomDeptRes entries as department rows, reusing the item_guide_complication layout with
 * its title and checkbox hidden. Each row's container gets a PositionClickListener for its
 * position. onChildClick picks the department from items and either opens
 * HospitalGuideDeptsActivity or passes stdDeptId and yyid to the ValueCallback2 set through
 * setDeptListener.
 */
package com.app.ui.adapter.hospital.guide;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.hospital.guide.SymptomDeptRes;
import com.app.ui.activity.hospital.registered.HospitalGuideDeptsActivity;
import com.app.ui.adapter.base.ListAdapter;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.AppConstants;
import com.gj.eye.patient.R;

/**
 * 症状对应科室适配器
 */
public class GuideDeptAdapter extends ListAdapter<SymptomDeptRes> {
    /**
     * 科室点击事件监听器
     **/
    private ValueCallback2 deptListener;

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_complication, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The shared layout also holds a section title and a checkbox. Both are hidden on every
        // bind, so only the hospital part shows.
        holder.titleTv.setVisibility(View.GONE);
        holder.complicationCb.setVisibility(View.GONE);

        SymptomDeptRes symptomDeptRes = items.get(position);
        // An empty yymc shows the app name instead.
        String hosName = TextUtils.isEmpty(symptomDeptRes.yymc) ? AppConstants.appName : symptomDeptRes.yymc;
        holder.hosNameTv.setText(hosName);
        holder.hosDeptNameTv.setText(symptomDeptRes.deptName);

        // Each bind attaches a new listener, so a recycled container reports its current row.
        holder.hosLl.setOnClickListener(new PositionClickListener(position));
        return convertView;
    }

    @Override
    protected void onChildClick(int view, int positon) {
        // The first argument is the index used to pick the department from items.
        SymptomDeptRes item = items.get(view);

        // Departments where isNormDept() is false open the guide screen at once. The rest go to
        // the department listener, when one has been set.
        if (!item.isNormDept()) {
            ActivityNavigator.startActivity(HospitalGuideDeptsActivity.class, item.yyid,
                    item.stdDeptId, item.deptName);
            return;
        }
        // Without a listener, clicks on departments whose isNormDept() is true are dropped.
        if (deptListener == null) {
            return;
        }
        deptListener.onResult(item.stdDeptId, item.yyid);
    }

    /**
     * 设置科室监听器
     */
    public void setDeptListener(ValueCallback2 deptListener) {
        // Can be set or replaced at any time, because onChildClick reads it only when a click
        // arrives.
        this.deptListener = deptListener;
    }

    /**
     * 视图持有者
     **/
    static class ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.hos_name_tv)
        TextView hosNameTv;
        @BindView(R.id.hos_dept_name_tv)
        TextView hosDeptNameTv;
        @BindView(R.id.hos_ll)
        RelativeLayout hosLl;
        @BindView(R.id.complication_cb)
        CheckBox complicationCb;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
