/*
 * Shows DeptRes department names in item_dept rows and marks one selected position with its own
 * text colour, text background and indicator colour. setSelectItem stores the position and
 * refreshes the list. createView compares each row's position to it, so only the row at that
 * position gets the selected styling.
 */
package com.app.ui.adapter.popup.dept;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.net.res.hospital.registered.DeptRes;
import com.app.ui.adapter.base.AbstractBaseAdapter;
import com.gj.eye.patient.R;

public class DeptAdapter extends AbstractBaseAdapter<DeptRes> {
    /**
     * -1 matches no row, so nothing is highlighted until setSelectItem is called.
     */
    private int currentPos = -1 ;
    public void setSelectItem(Integer pos){
        this.currentPos = pos;
        this.notifyDataSetChanged();
    }
    public int getCurrentPos() {
        return currentPos;
    }

    @Override
    protected View createView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view==null){
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dept, null);
            viewHolder.deptTv = (TextView) view.findViewById(R.id.dept_tv);
            viewHolder.select = view.findViewById(R.id.select_view);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        DeptRes deptRes = list.get(position);
        viewHolder.deptTv.setText(deptRes.deptName);
        // Both branches set every style, so a recycled row that was once selected is fully
        // restyled when it is reused for another position.
        if(currentPos==position){
            viewHolder.deptTv.setTextColor(0xFF3B9DFF);
            viewHolder.deptTv.setBackgroundColor(0xFFFAFAFA);
            viewHolder.select.setBackgroundColor(0xFF30CFD0);
            viewHolder.select.setVisibility(View.VISIBLE);
        }else {
            viewHolder.deptTv.setTextColor(0xFF333333);
            viewHolder.deptTv.setBackgroundColor(0xFFF0F0F0);
            viewHolder.select.setBackgroundColor(0xFFF1F1F1);
            viewHolder.select.setVisibility(View.VISIBLE);
        }
        return view;
    }

    class ViewHolder{
        TextView deptTv ;
        View select ;
    }
}
