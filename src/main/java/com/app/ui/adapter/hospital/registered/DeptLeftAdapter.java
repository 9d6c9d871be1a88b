package com.app.ui.adapter.hospital.registered;

import android.app.Activity;

import com.app.ui.adapter.popup.dept.DeptPopupAdapter;

/**
 * 科室选择左侧列表(一级科室): the department popup's list under the names the department screens use.
 */
public class DeptLeftAdapter extends DeptPopupAdapter {

    public DeptLeftAdapter(Activity activity) {
    }

    public void setSelectedPosition(int position) {
        setSelectedIndex(position);
    }
}
