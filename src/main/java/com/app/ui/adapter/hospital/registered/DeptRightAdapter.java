package com.app.ui.adapter.hospital.registered;

import android.app.Activity;

import com.app.ui.adapter.popup.dept.MinorDeptPopupAdapter;

/**
 * 科室选择右侧列表(二级科室): the department popup's minor list under the names the department screens use.
 */
public class DeptRightAdapter extends MinorDeptPopupAdapter {

    public DeptRightAdapter(Activity activity) {
    }

    public void setSelectedPosition(int position) {
        setSelectedIndex(position);
    }
}
