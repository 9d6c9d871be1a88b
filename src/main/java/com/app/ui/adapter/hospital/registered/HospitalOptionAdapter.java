/*
 * Binds each YyghYyxx to a select_hospital_item row: three text views take yymc, yydj and yydz, a
 * count label comes from bookCount, and an image is loaded from yytp. Rows are recycled through a
 * ViewHolder kept in the view's tag. The Context given to the constructor is used both to inflate
 * rows and to load images.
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
import com.app.ui.adapter.base.AbstractBaseAdapter;
import com.app.utiles.image.ImageLoader;
import com.gj.eye.patient.R;

public class HospitalOptionAdapter extends AbstractBaseAdapter<YyghYyxx> {
    /**
     * Held for the adapter's lifetime; inflation and ImageLoader both use it rather than the
     * parent's context.
     */
    private Context context;
    public HospitalOptionAdapter(Context context){
        this.context = context;
    }

    @Override
    protected View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView==null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.select_hospital_item,null);
            viewHolder.hos_iv = (ImageView) convertView.findViewById(R.id.hos_iv);
            viewHolder.hospital_count = (TextView) convertView.findViewById(R.id.hospital_count);
            viewHolder.hospital_name_tv = (TextView) convertView.findViewById(R.id.hospital_name_tv);
            viewHolder.hospital_level_tv = (TextView) convertView.findViewById(R.id.hospital_level_tv);
            viewHolder.comment_score_tv = (TextView) convertView.findViewById(R.id.comment_score_tv);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        YyghYyxx bean = list.get(position);
        // An empty value clears its text, so a reused row keeps no earlier hospital's text.
        if(!TextUtils.isEmpty(bean.yymc)){
            viewHolder.hospital_name_tv.setText(bean.yymc);
        }else {
            viewHolder.hospital_name_tv.setText("");
        }
        if(!TextUtils.isEmpty(bean.yydj)){
            viewHolder.hospital_level_tv.setText(bean.yydj);
        }else {
            viewHolder.hospital_level_tv.setText("");
        }
        if(!TextUtils.isEmpty(bean.yydz)){
            viewHolder.comment_score_tv.setText(bean.yydz);
        }else {
            viewHolder.comment_score_tv.setText("");
        }
        // bookCount is a boxed number, so null is checked before comparing; zero or a negative
        // value clears the label just as null does, e.g. 0 gives empty text while 12 gives the
        // label followed by 12.
        if(bean.bookCount!=null&&bean.bookCount>0){
            viewHolder.hospital_count.setText("预约量：" + bean.bookCount);
        }else {
            viewHolder.hospital_count.setText("");
        }

        // Runs on every bind, recycled rows included, so the image view is always handed this
        // row's yytp along with R.mipmap.fuyuan_pic.
        ImageLoader.loadImage(context,bean.yytp, R.mipmap.fuyuan_pic,viewHolder.hos_iv);
        return convertView;
    }
    static class ViewHolder {

        ImageView hos_iv;
        TextView hospital_name_tv,hospital_level_tv;
        TextView hospital_count,comment_score_tv;
    }
}
