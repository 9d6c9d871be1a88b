/*
 * Binds DocPlusRes records to list rows through BaseQuickAdapter. convert fills in the doctor
 * name, avatar, optional title, creation time and a coloured status label, and shows an unread
 * marker while patReadTime is empty. setRead stamps one record's patReadTime with the current time
 * and redraws the list, which is what hides that marker.
 */
package com.app.ui.adapter.eye.plus;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.net.res.eye.doc.DocPlusRes;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.date.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.eye.patient.R;

import java.util.Date;

public class PlusListAdapter extends BaseQuickAdapter<DocPlusRes> {

    public PlusListAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    /**
     * Only the first record whose id equals the argument is stamped. id must not be null, because
     * equals is called on it. Any non-empty patReadTime is enough to hide count_tv in convert.
     */
    public void setRead(String id) {
        for (int i = 0; i < mData.size(); i++) {
            DocPlusRes bean = mData.get(i);
            if (id.equals(bean.id)) {
                bean.patReadTime = DateUtils.format(new Date(), DateUtils.PAY_TIME_FORMAT);
                break;
            }
        }
        // The whole list is redrawn, even when no record matched.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DocPlusRes plusDetails) {
        baseViewHolder.setText(R.id.user_name_tv, plusDetails.docName);
        baseViewHolder.setText(R.id.create_time_tv, "发起时间:" + DateUtils.format(plusDetails.createTime, DateUtils.DATE_TIME_PATTERN));
        View view = baseViewHolder.getView(R.id.count_tv);
        ImageView headIv = (ImageView) baseViewHolder.getView(R.id.headicon_iv);
        ImageLoader.loadImage(mContext, plusDetails.docAvatar, R.mipmap.default_head_doc_man, headIv);
        TextView docTitleTv = (TextView) baseViewHolder.getView(R.id.pat_tag_tv);
        if (!TextUtils.isEmpty(plusDetails.docTitle)) {
            docTitleTv.setText(plusDetails.docTitle);
            docTitleTv.setVisibility(View.VISIBLE);
        } else {
            docTitleTv.setVisibility(View.GONE);
        }

        TextView stateTv = (TextView) baseViewHolder.getView(R.id.state_tv);
        String state = plusDetails.numStatus;
        // A numStatus that matches none of the three known values, or is null, keeps the refuse
        // colour and gets an empty label.
        int color = R.color.plus_refuse;
        String statestr = "";
        if ("APPLYING".equals(state)) {
            color = R.color.plus_undeal;
            statestr = "申请中";
        }
        if ("AGREED".equals(state)) {
            color = R.color.plus_agree;
            statestr = "已同意";
        }
        if ("REFUSED".equals(state)) {
            color = R.color.plus_refuse;
            statestr = "已拒绝";
        }
        stateTv.setText(statestr);
        stateTv.setTextColor(mContext.getResources().getColor(color));
        // count_tv acts as the unread marker: it is visible only while patReadTime is null or
        // empty.
        view.setVisibility(TextUtils.isEmpty(plusDetails.patReadTime) ? View.VISIBLE : View.GONE);
    }

}
