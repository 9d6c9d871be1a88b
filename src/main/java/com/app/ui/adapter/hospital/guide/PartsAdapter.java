/*
 * Supplies list rows that each show one body-part entry's name in a single text view, reusing
 * recycled row views through a holder kept in the view's tag.
 */
package com.app.ui.adapter.hospital.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.net.res.hospital.guide.PartsRes;
import com.app.ui.adapter.base.ListAdapter;
import com.gj.eye.patient.R;

public class PartsAdapter extends ListAdapter<PartsRes> {

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        PartsViewHolder viewHolder;
        // A null convertView means no recycled row is available, so the layout is inflated once
        // and its text view cached; later calls read the holder from the tag instead of searching
        // the view again.
        if (convertView == null) {
            viewHolder = new PartsViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_part, null);
            viewHolder.partTv = (TextView) convertView.findViewById(R.id.part_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PartsViewHolder) convertView.getTag();
        }

        PartsRes data = items.get(position);

        viewHolder.partTv.setText(data.partName);

        return convertView;
    }

    class PartsViewHolder {
        TextView partTv;
    }
}
