/*
 * List adapter for the patient's "plus" requests to doctors. Each row shows the doctor, start
 * time, a status label with its color, and an unread marker. setRead stamps a read time on one
 * request locally and redraws, which hides that row's marker.
 */
package com.app.ui.adapter.eye.plus;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.net.res.eye.doc.DocPlusRes;
import com.app.utiles.date.DateUtils;
import com.app.utiles.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.eye.patient.R;

import java.util.Date;

public class MePlusAdapter extends BaseQuickAdapter<DocPlusRes,BaseViewHolder>{
    public MePlusAdapter() {
        super(R.layout.plus_item,null);
    }

    /**
     * Matches by id and stops at the first match; the list is redrawn even when no id matches.
     */
    public void setRead(String id){
        for (int i=0;i<mData.size();i++){
            DocPlusRes docPlusRes = mData.get(i);
            if (id.equals(docPlusRes.id)){
                // Any non-empty read time hides count_tv in convert.
                docPlusRes.patReadTime = DateUtils.formatDate(new Date(),DateUtils.PAY_TIME_FORMAT);
                break;
            }
        }
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, DocPlusRes item) {
        helper.setText(R.id.user_name_tv,item.docName);
        helper.setText(R.id.create_time_tv,"发起时间:"+DateUtils.formatDate(item.createTime,DateUtils.DATE_TIME_PATTERN));

        View conutV = helper.getView(R.id.count_tv);

        ImageView headImageIv = (ImageView) helper.getView(R.id.headicon_iv);
        ImageLoader.loadImage(mContext,item.docAvatar,R.mipmap.default_head_doc_man,headImageIv);
        TextView patTagTv = (TextView) helper.getView(R.id.pat_tag_tv);
        if(!TextUtils.isEmpty(item.docTitle)){
            patTagTv.setText(item.docTitle);
            patTagTv.setVisibility(View.VISIBLE);
        }else {
            patTagTv.setVisibility(View.GONE);
        }
        TextView tv = (TextView) helper.getView(R.id.state_tv);

        String numStatus = item.numStatus;
        String text = "";
        // An unknown or null status keeps the refused color but shows an empty label.
        int textColorId = R.color.plus_refuse;

        if("APPLYING".equals(numStatus)){
            text="申请中";
            textColorId = R.color.plus_undeal;
        }
        if("AGREED".equals(numStatus)){
            text="已同意";
            textColorId = R.color.plus_agree;
        }
        if("REFUSED".equals(numStatus)){
            text="已拒绝";
            textColorId = R.color.plus_refuse;
        }

        tv.setText(text);
        tv.setTextColor(mContext.getResources().getColor(textColorId));
        // The unread marker shows while patReadTime is null or empty.
        conutV.setVisibility(TextUtils.isEmpty(item.patReadTime)?View.VISIBLE:View.GONE);
    }
}
