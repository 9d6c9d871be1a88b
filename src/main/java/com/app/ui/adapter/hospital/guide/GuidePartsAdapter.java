/*
 * Shows each PartsRes as one item_guide_part row holding its partName, reusing recycled row views
 * through a holder stored in the view's tag.
 */
package com.app.ui.adapter.hospital.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.net.res.hospital.guide.PartsRes;
import com.app.ui.adapter.base.AbstractBaseAdapter;
import com.gj.eye.patient.R;

public class GuidePartsAdapter extends AbstractBaseAdapter<PartsRes> {

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder ;
        // A null convertView means no recycled row is available, so the layout is inflated once
        // and its text view is cached in the tag; later reuses skip findViewById.
        if(convertView==null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_part, null);
            viewHolder.partTv = (TextView) convertView.findViewById(R.id.part_tv);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PartsRes bean = list.get(position);
        viewHolder.partTv.setText(bean.partName);
        return convertView;
    }

    class ViewHolder{
        TextView partTv;
    }

}
