/*
 * Shows each SymptomRes as a row holding its symName, with the same holder-in-tag recycling as the
 * part list; the holder field and view id keep their part names because the item_guide_part layout
 * is shared.
 */
package com.app.ui.adapter.hospital.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.net.res.hospital.guide.SymptomRes;
import com.app.ui.adapter.base.AbstractBaseAdapter;
import com.gj.eye.patient.R;

public class GuideSymptomAdapter extends AbstractBaseAdapter<SymptomRes> {

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder ;
        if(convertView==null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_part, null);
            viewHolder.partTv = (TextView) convertView.findViewById(R.id.part_tv);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // position indexes the base adapter's list directly, so it must lie within that list's
        // bounds.
        SymptomRes bean = list.get(position);
        viewHolder.partTv.setText(bean.symName);
        return convertView;
    }

    class ViewHolder{
        TextView partTv;
    }
}
