/*
 * Renders a list of YyghYyxx hospital entries, filling each row's name, level, yydz text, booking
 * count and picture. Views are looked up by id once per inflated row and cached in a ViewHolder
 * set as the view's tag, so recycled rows skip the lookups. The context given to the constructor
 * is used for both inflation and image loading.
 */
package com.app.ui.adapter.hospital.registered;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.net.res.hospital.registered.YyghYyxx;
import com.app.ui.adapter.base.ListAdapter;
import com.app.utiles.image.ImageLoader;
import com.gj.eye.patient.R;

public class HospitalListAdapter extends ListAdapter<YyghYyxx> {

    private Context context;

    public HospitalListAdapter (Context context) {
        this.context = context;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        View view = convertView;
        if(convertView == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.select_hospital_item, null);
            holder.hospitalIv = (ImageView) view.findViewById(R.id.hos_iv);
            holder.hospitalCountTv = (TextView) view.findViewById(R.id.hospital_count);
            holder.hospitalNameTv = (TextView) view.findViewById(R.id.hospital_name_tv);
            holder.hospitalLevelTv= (TextView) view.findViewById(R.id.hospital_level_tv);
            holder.commentScoreTv = (TextView) view.findViewById(R.id.comment_score_tv);

            view.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        YyghYyxx item = items.get(position);
        // Each text field is set to an empty string when its value is empty, because a recycled
        // row would otherwise keep the previous hospital's text.
        if(!TextUtils.isEmpty(item.yymc))
            holder.hospitalNameTv.setText(item.yymc);
        else
            holder.hospitalNameTv.setText("");
        if(!TextUtils.isEmpty(item.yydj))
            holder.hospitalLevelTv.setText(item.yydj);
        else
            holder.hospitalLevelTv.setText("");
        if (!TextUtils.isEmpty(item.yydz))
            holder.commentScoreTv.setText(item.yydz);
        else
            holder.commentScoreTv.setText("");
        // bookCount is boxed, so null is checked before the comparison unboxes it. Zero or
        // negative counts blank the label; for example, 12 shows the booking-count prefix followed
        // by 12.
        if (item.bookCount != null && item.bookCount > 0) {
            holder.hospitalCountTv.setText("预约量：" + item.bookCount);
        } else {
            holder.hospitalCountTv.setText("");
        }
        // The fuyuan_pic mipmap is passed to the loader as the default image for this row's
        // picture.
        ImageLoader.loadImage(context, item.yytp, R.mipmap.fuyuan_pic,holder.hospitalIv);
        return view;
    }

    static class ViewHolder {
        ImageView hospitalIv;
        TextView hospitalNameTv;
        TextView hospitalLevelTv;
        TextView commentScoreTv;
        TextView hospitalCountTv;
    }
}
