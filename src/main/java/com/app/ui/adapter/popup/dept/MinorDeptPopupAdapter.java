/*
 * Lists minor departments by deptName in a popup, drawing the row at selectedIndex in an accent
 * text color and all other rows in the default color.
 */
package com.app.ui.adapter.popup.dept;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.net.res.hospital.registered.DeptsMinorRes;
import com.app.ui.adapter.base.ListAdapter;
import com.gj.eye.patient.R;

public class MinorDeptPopupAdapter extends ListAdapter<DeptsMinorRes> {
    /**
     * Not set explicitly, so it starts at the int default of 0 and the first row is highlighted
     * until setSelectedIndex is called.
     */
    private int selectedIndex;

    /**
     * The Integer argument is unboxed, so null throws NullPointerException. The list is redrawn to
     * apply the new highlight.
     */
    public void setSelectedIndex(Integer selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    protected View getItemView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dept, null);
            viewHolder.textView = (TextView) view.findViewById(R.id.dept_tv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        DeptsMinorRes res = items.get(i);
        viewHolder.textView.setText(res.deptName);
        // The text color is set in both branches, so a reused view never keeps a stale highlight.
        if (selectedIndex == i) {
            viewHolder.textView.setTextColor(0xff3b9dff);
        } else {
            viewHolder.textView.setTextColor(0xff333333);
        }
        return view;
    }

    class ViewHolder {
        TextView textView;
    }
}
