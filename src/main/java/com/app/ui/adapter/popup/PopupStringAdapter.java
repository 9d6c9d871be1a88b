/*
 * A popup list of plain strings in which one row, chosen by selectedIndex, is drawn in a highlight
 * text color. The holder is kept in the view tag for reuse.
 */
package com.app.ui.adapter.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.ui.adapter.base.ListAdapter;
import com.gj.eye.patient.R;

public class PopupStringAdapter extends ListAdapter<String> {
    /**
     * A value of -1 means no row is highlighted.
     */
    private int selectedIndex = -1;

    /**
     * The Integer argument is unboxed, so passing null throws NullPointerException. The list is
     * redrawn so the highlight moves at once.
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
        String res = items.get(i);
        viewHolder.textView.setText(res);

        // Both branches set the color, because a recycled view would otherwise keep the highlight
        // of the row it showed before.
        if (selectedIndex == i) {
            viewHolder.textView.setTextColor(0xff30cfd0);
        } else {
            viewHolder.textView.setTextColor(0xff333333);
        }
        return view;
    }

    class ViewHolder {
        TextView textView;
    }
}
