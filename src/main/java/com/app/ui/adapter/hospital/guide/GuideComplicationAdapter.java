/*
 * Backs one list that holds two sections in a fixed order: recommended departments, then symptom
 * details the user can tick. Positions below deptList.size() map to departments and the rest map
 * to detailsList, with a title on the first row of each section. Department clicks go either to
 * HospitalGuideDeptsActivity or to the ValueCallback2. Ticking a detail adds or removes its id
 * string in the shared checkedKeys list. Call setDeptList before setDetailsList, since only the
 * latter refreshes the view.
 */
package com.app.ui.adapter.hospital.guide;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.hospital.guide.SymptomDeptRes;
import com.app.net.res.hospital.guide.SymptomDetailsRes;
import com.app.ui.activity.hospital.registered.HospitalGuideDeptsActivity;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.AppConstants;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 症状对应病症适配器
 * * 一个症状对应多个科室、多个症状
 */
public class GuideComplicationAdapter extends BaseAdapter {
    /**
     * 病症科室列表
     **/
    private List<SymptomDeptRes> deptList = new ArrayList<>();

    /**
     * 病症详情列表
     **/
    private List<SymptomDetailsRes> detailsList = new ArrayList<>();

    /**
     * 选中的病症
     ***/
    public ArrayList<String> checkedKeys = new ArrayList<>();

    /**
     * 科室点击事件监听器
     **/
    private ValueCallback2 deptListener;

    /**
     * 设置病症科室列表
     */
    public void setDeptList(List<SymptomDeptRes> deptList) {
        // A null list is ignored and the current one kept. Nothing is refreshed here, so new
        // departments show only after the next notifyDataSetChanged, such as the one in
        // setDetailsList.
        if (deptList == null) {
            return;
        }
        this.deptList = deptList;
    }

    /**
     * 设置详情列表
     */
    public void setDetailsList(List<SymptomDetailsRes> detailsList) {
        // Unlike setDeptList, a null details list still refreshes, which redraws any department
        // change made just before.
        if (detailsList == null) {
            notifyDataSetChanged();
            return;
        }
        this.detailsList = detailsList;
        notifyDataSetChanged();
    }

    /**
     * 获取科室数
     **/
    public int getDeptCount() {
        return deptList.size();
    }

    @Override
    public int getCount() {
        // Total rows are both sections together: 2 departments and 3 details give 5 rows.
        return detailsList.size() + deptList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_complication, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        bindItem(holder, position);
        return convertView;
    }

    /**
     * 绑定对象到视图
     *
     * @param holder   视图持有者
     * @param position 位置
     */
    private void bindItem(ViewHolder holder, int position) {
        // A recycled row may still show a header from its last use, so the title is hidden first
        // and shown again only for the first row of each section.
        holder.titleTv.setVisibility(View.GONE);

        //  科室
        if (position == 0 && position < deptList.size()) {
            holder.titleTv.setText("推荐科室");
            holder.titleTv.setVisibility(View.VISIBLE);
        }
        // With 2 departments, positions 0 and 1 bind here and return before the details branch.
        if (position < deptList.size()) {
            SymptomDeptRes symptomDeptRes = deptList.get(position);

            // An empty yymc falls back to the app name as the hospital label.
            String hosName = TextUtils.isEmpty(symptomDeptRes.yymc) ? AppConstants.appName : symptomDeptRes.yymc;
            holder.hosNameTv.setText(hosName);
            holder.hosDeptNameTv.setText(symptomDeptRes.deptName);
            holder.hosLl.setVisibility(View.VISIBLE);
            // A new listener carries this row's position, because the recycled container may still
            // hold another row's listener.
            holder.hosLl.setOnClickListener(new DeptClickListener(position));

            holder.complicationCb.setVisibility(View.GONE);
            return;
        }

        // 病症
        int detailsPos = position - deptList.size();
        // detailsPos rebases the index into detailsList. With 2 departments, position 2 becomes
        // detail 0 and gets the symptom header; with no departments, position 0 does.
        if (detailsPos == 0 && detailsPos < detailsList.size()) {
            holder.titleTv.setText("您是否有以下症状或者条件");
            holder.titleTv.setVisibility(View.VISIBLE);
        }
        if (detailsPos < detailsList.size()) {
            SymptomDetailsRes symptomDetailsRes = detailsList.get(detailsPos);
            // The id's string form is the key stored in checkedKeys and matched by isChecked.
            String key = "" + symptomDetailsRes.id;
            // 复用视图时先移除旧监听，避免设置选中状态时改动其他病症
            holder.complicationCb.setOnCheckedChangeListener(null);
            // The tick state comes from checkedKeys, not from the reused checkbox, so ticks stay
            // with their symptom while scrolling.
            holder.complicationCb.setChecked(isChecked(key));
            holder.complicationCb.setText(symptomDetailsRes.description);
            holder.complicationCb.setOnCheckedChangeListener(new ComplicationCheckListener(key));

            // Hides the department part and shows the checkbox, reversing what a recycled
            // department row had set.
            holder.hosLl.setVisibility(View.GONE);
            holder.complicationCb.setVisibility(View.VISIBLE);
        }
    }

    private boolean isChecked(String key) {
        for (int i = 0; i < checkedKeys.size(); i++) {
            if (checkedKeys.get(i).equals(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 科室点击事件监听器
     **/
    class DeptClickListener implements View.OnClickListener {
        private int position;

        public DeptClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // deptList can be replaced after this listener is attached, so the stored position is
            // checked against the current list before use.
            if (position >= deptList.size()) {
                return;
            }
            SymptomDeptRes item = deptList.get(position);
            // When isNormDept() is false the guide screen opens at once. Otherwise the department
            // goes to the department listener, if one is set.
            if (!item.isNormDept()) {
                ActivityNavigator.startActivity(HospitalGuideDeptsActivity.class, item.yyid, item.stdDeptId, item.deptName);
                return;
            }
            if (deptListener == null) {
                return;
            }
            deptListener.onResult(item.stdDeptId, item.yyid);
        }
    }

    /**
     * 症状选中监听器
     **/
    class ComplicationCheckListener implements CompoundButton.OnCheckedChangeListener {
        private String key;

        public ComplicationCheckListener(String key) {
            this.key = key;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
                checkedKeys.add(key);
            } else {
                // remove(Object) drops the first equal key and does nothing if the key is absent.
                checkedKeys.remove(key);
            }
        }
    }

    /**
     * 设置科室监听器
     */
    public void setDeptListener(ValueCallback2 deptListener) {
        // A null listener is accepted; clicks on departments whose isNormDept() is true then do
        // nothing.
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
