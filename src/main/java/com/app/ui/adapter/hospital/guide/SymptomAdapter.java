/*
 * Supplies list rows that each show one symptom entry's name, using the same row layout and text
 * view id as the body-part list and the same holder-in-tag reuse.
 */
package com.app.ui.adapter.hospital.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.net.res.hospital.guide.SymptomRes;
import com.app.ui.adapter.base.ListAdapter;
import com.gj.eye.patient.R;

public class SymptomAdapter extends ListAdapter<SymptomRes> {

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        SymptomViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new SymptomViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_part, null);
            viewHolder.partTv = (TextView) convertView.findViewById(R.id.part_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SymptomViewHolder) convertView.getTag();
        }

        SymptomRes data = items.get(position);

        // Only symName is shown; the holder field keeps the partTv name because the view comes
        // from the shared part row layout.
        viewHolder.partTv.setText(data.symName);

        return convertView;
    }

    class SymptomViewHolder {
        TextView partTv;
    }
}
