/*
 * Lists departments by deptName in a popup. The row at selectedIndex gets an accent text color, a
 * lighter background and an accent indicator view. setSelectedIndex redraws the list so the
 * styling follows the selection.
 */
package com.app.ui.adapter.popup.dept;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.net.res.hospital.registered.DeptRes;
import com.app.ui.adapter.base.ListAdapter;
import com.gj.eye.patient.R;

public class DeptPopupAdapter extends ListAdapter<DeptRes> {
    /**
     * A value of -1 means no department is selected, so every row is drawn in the default style.
     */
    private int selectedIndex = -1;

    /**
     * The Integer argument is unboxed, so null throws NullPointerException.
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
            // The indicator view is looked up once and kept in the holder alongside the text view.
            viewHolder.selectView = view.findViewById(R.id.select_view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        DeptRes res = items.get(i);
        viewHolder.textView.setText(res.deptName);

        // Every styled property is set in both branches, so a recycled row does not keep the
        // selected look of the row it last showed.
        if (selectedIndex == i) {
            viewHolder.textView.setTextColor(0xff3b9dff);
            viewHolder.textView.setBackgroundColor(0xfffafafa);
            viewHolder.selectView.setBackgroundColor(0xff3b9dff);
            viewHolder.selectView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.textView.setTextColor(0xff333333);
            viewHolder.textView.setBackgroundColor(0xfff0f0f0);
            viewHolder.selectView.setBackgroundColor(0xfff1f1f1);
            viewHolder.selectView.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Stored in each row's tag so getItemView does not have to look the views up again.
     */
    class ViewHolder {
        TextView textView;
        View selectView;
    }
}
