/*
 * Two-column department picker. Tapping a first-level department lists its sub-departments on the
 * right. Tapping a sub-department, or a first-level department without any, reports it to
 * OnDeptSelectedListener when one is set, and the popup closes. The popup covers the whole screen
 * with no animation and no window dimming, and a click on its content view closes it. setDepts
 * fills the left list and preselects its first entry.
 */
package com.app.ui.popupview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.app.net.res.hospital.registered.DeptRes;
import com.app.net.res.hospital.registered.DeptsMinorRes;
import com.app.ui.adapter.popup.dept.DeptPopupAdapter;
import com.app.ui.adapter.popup.dept.MinorDeptPopupAdapter;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

public class OptionDeptPopupView extends BasePopupWindow implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    @BindView(R.id.dept_lv)
    ListView deptLv;
    @BindView(R.id.dept_item_lv)
    ListView deptItemLv;
    private DeptPopupAdapter deptAdapter;
    private MinorDeptPopupAdapter deptItemAdapter;
    private OnDeptSelectedListener listener;

    public OptionDeptPopupView(Activity a) {
        // false keeps the activity window at full opacity while this popup is shown.
        super(a, false);
    }

    @Override
    protected void onInit() {
        setContentLayout(R.layout.popup_view_option_dept);
        // The views are looked up directly here, so these fields are set without a ButterKnife
        // bind call.
        deptLv = (ListView) findView(R.id.dept_lv);
        deptItemLv = (ListView) findView(R.id.dept_item_lv);

        deptAdapter = new DeptPopupAdapter();
        deptItemAdapter = new MinorDeptPopupAdapter();

        deptLv.setAdapter(deptAdapter);
        deptItemLv.setAdapter(deptItemAdapter);

        deptLv.setOnItemClickListener(this);
        deptItemLv.setOnItemClickListener(this);

        contentView.setOnClickListener(this);
    }

    /**
     * Left empty so no animation style is applied, replacing the base popup's default.
     */
    @Override
    protected void applyAnimation() {
    }

    @Override
    protected void applySize() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * values must hold at least one department, because the first entry's sub-departments are
     * shown right away.
     */
    public void setDepts(List<DeptRes> values) {
        deptAdapter.setData(values);
        deptAdapter.setSelectedIndex(0);

        setSubDepts(values.get(0).subDeptList);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.dept_lv:
                // 选择一级科室
                DeptRes temp = (DeptRes) deptAdapter.getItem(position);
                List<DeptsMinorRes> subData = temp.subDeptList;
                // An empty sub-department list is treated the same as a missing one.
                if (subData != null && subData.size() == 0) {
                    subData = null;
                }
                if (subData == null && listener != null) {
                    // 科室项为空，取消选中项，选中当前项
                    DeptsMinorRes qd = new DeptsMinorRes();
                    qd.deptName = temp.deptName;
                    qd.id = temp.deptCode;
                    listener.onSelected(qd, position != 0);

                    setSubDepts(new ArrayList<DeptsMinorRes>());
                    deptAdapter.setSelectedIndex(position);
                }
                // Without sub-departments the popup closes. When no listener is set, it closes
                // without reporting and without moving the highlight.
                if (subData == null) {
                    dismiss();
                    return;
                }
                // With sub-departments the popup stays open, and only the right list and the left
                // highlight change.
                setSubDepts(subData);
                deptAdapter.setSelectedIndex(position);

                break;
            case R.id.dept_item_lv:
                // 选择二级科室
                if (listener != null) {
                    DeptsMinorRes dt = (DeptsMinorRes)
                            deptItemAdapter.getItem(position);
                    // Second-level picks always pass isAll as false.
                    listener.onSelected(dt, false);
                }
                deptItemAdapter.setSelectedIndex(position);
                dismiss();
                break;
        }
    }

    /**
     * The right-hand selection is cleared each time its data changes, so an old index is never
     * highlighted in a new list.
     */
    private void setSubDepts(List<DeptsMinorRes> subData) {
        if (subData == null) {
            subData = new ArrayList<>();
        }
        deptItemAdapter.setData(subData);
        deptItemAdapter.setSelectedIndex(-1);
    }

    public void setListener(OnDeptSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnDeptSelectedListener {

        void onSelected(DeptsMinorRes dept, boolean isAll);
    }
}
