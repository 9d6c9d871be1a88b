/*
 * Lists DeptsMinorRes names in item_dept rows and colours the text of the row whose position
 * equals the stored selection; setSelectItem changes that selection and triggers a redraw.
 */
package com.app.ui.adapter.popup.dept;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.net.res.hospital.registered.DeptsMinorRes;
import com.app.ui.adapter.base.AbstractBaseAdapter;
import com.gj.eye.patient.R;

public class DeptItemAdapter extends AbstractBaseAdapter<DeptsMinorRes> {

    /**
     * Starts at 0, so the first row is highlighted before any selection is set, unlike a start of
     * -1.
     */
    private int currentPos;

    public void setSelectItem(Integer pos){
        this.currentPos = pos;
        this.notifyDataSetChanged();
    }
    public int getCurrentPos() {
        return currentPos;
    }
    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder ;
        if(convertView==null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dept,null);
            viewHolder.deptTv = (TextView) convertView.findViewById(R.id.dept_tv);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DeptsMinorRes deptRes = list.get(position);
        viewHolder.deptTv.setText(deptRes.deptName);
        // Only the text colour changes with selection; this holder never looks up the select_view
        // that the shared layout also holds.
        if(currentPos==position){
            viewHolder.deptTv.setTextColor(0xFF3B9DFF);
        }else {
            viewHolder.deptTv.setTextColor(0xFF333333);
        }
        return convertView;
    }

    class ViewHolder{
        TextView deptTv ;
    }
}
