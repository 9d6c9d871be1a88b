/*
 * Turns a list of HelpRes entries into rows that show only each entry's title. Row views are
 * inflated from item_help once, and the ViewHolder is cached in the view tag so recycled rows skip
 * the lookup.
 */
package com.app.ui.adapter.help;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.help.HelpRes;
import com.app.ui.adapter.base.ListAdapter;
import com.gj.eye.patient.R;

/**
 * 帮助中心适配器
 */
public class HelpAdapter extends ListAdapter<HelpRes> {

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help,
                    null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Recycled rows reuse the holder stored when they were inflated instead of finding the
            // view again.
            holder = (ViewHolder) convertView.getTag();
        }

        final HelpRes res = items.get(position);
        holder.helpNameTv.setText(res.title);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.help_name_tv)
        TextView helpNameTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
