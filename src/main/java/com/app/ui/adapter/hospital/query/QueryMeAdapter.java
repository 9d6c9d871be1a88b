/*
 * Shows a user's consultations as list rows and keeps those rows in step with events such as a new
 * reply, a read, a removal or a status change. Each update method finds the row by consultation id
 * with indexOfConsult, changes fields on the ConsultInfoDTO held in items, often moves it to the
 * top, and calls notifyDataSetChanged so getItemView redraws. pageType, set in the constructor,
 * decides two things: only page 0 posts LabelTag events on the EventBus, and pages 1 and 3 never
 * show the unread badge.
 */
package com.app.ui.adapter.hospital.query;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.consult.ConsultInfo;
import com.app.net.res.consult.ConsultInfoDTO;
import com.app.net.res.doc.DocRes;
import com.app.ui.adapter.base.ListAdapter;
import com.app.ui.tag.LabelTag;
import com.app.ui.pager.hospital.query.QueryConsultMePager;
import com.app.ui.view.images.ImagesLayout;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.date.DateUtils;
import com.app.utiles.other.MoneyFormatUtil;
import com.app.utiles.other.NumberUtils;
import com.gj.eye.patient.R;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QueryMeAdapter extends ListAdapter<ConsultInfoDTO> {
    private Activity activity;
    /**
     * Selects page-specific behaviour; the values 0, 1 and 3 are tested in this class.
     */
    private int pageType;

    public QueryMeAdapter(Activity activity, int pageType) {
        super();
        this.activity = activity;
        this.pageType = pageType;
    }

    /**
     * Stores the given reply count, marks the consult as read and clears its unread counter.
     */
    public void markRead(String consultId, String replyCount) {
        int index = indexOfConsult(consultId);
        // On page 0 a consult that is missing from this list still posts a type-3 tag before
        // returning.
        if (pageType == 0 && index == -1) {
            LabelTag tag = new LabelTag();
            tag.type = 3;
            tag.cls = QueryConsultMePager.class;
            EventBus.getDefault().post(tag);
        }
        if (index == -1)
            return;
        ConsultInfoDTO dto = items.get(index);
        ConsultInfo consultInfo = dto.consultInfo;
        if (pageType == 0) {
            // The read state is tested before isRead is overwritten below, so the type-5 tag is
            // posted only when the row goes from unread to read.
            if (!dto.isRead()) {
                LabelTag tag = new LabelTag();
                tag.type = 5;
                tag.cls = QueryConsultMePager.class;
                EventBus.getDefault().post(tag);
            }
        }
        consultInfo.replyCount = replyCount;
        consultInfo.isRead = "true";
        dto.noReadReplyCount = 0;
        notifyDataSetChanged();
    }

    /**
     * An id that is not in the list, or a null or empty id, changes nothing.
     */
    public void removeConsult(String consultId) {
        int index = indexOfConsult(consultId);
        if (index == -1)
            return;
        items.remove(index);
        notifyDataSetChanged();
    }

    /**
     * Sets the status to "4" and moves the row to position 0. For example, a row at index 3 moves
     * to 0 and rows 0 to 2 shift down by one. Returns false with no change when the id is not
     * found.
     */
    public boolean markEnded(String consultId) {
        int index = indexOfConsult(consultId);
        if (index == -1)
            return false;
        ConsultInfoDTO dto = items.get(index);
        dto.consultInfo.consultStatus = "4";
        items.remove(index);
        items.add(0, dto);
        notifyDataSetChanged();
        return true;
    }

    /**
     * Same move-to-top pattern as markEnded, with status "-1".
     */
    public boolean markCancelled(String consultId) {
        int index = indexOfConsult(consultId);
        if (index == -1)
            return false;
        ConsultInfoDTO dto = items.get(index);
        dto.consultInfo.consultStatus = "-1";
        items.remove(index);
        items.add(0, dto);
        notifyDataSetChanged();
        return true;
    }

    /**
     * Same move-to-top pattern, with status "6".
     */
    public boolean markClosed(String consultId) {
        int index = indexOfConsult(consultId);
        if (index == -1)
            return false;
        ConsultInfoDTO dto = items.get(index);
        dto.consultInfo.consultStatus = "6";
        items.remove(index);
        items.add(0, dto);
        notifyDataSetChanged();
        return true;
    }

    /**
     * Same move-to-top pattern, with status "1"; returns false when the id is absent.
     */
    public boolean markPending(String consultId) {
        int index = indexOfConsult(consultId);
        if (index == -1)
            return false;
        ConsultInfoDTO dto = items.get(index);
        dto.consultInfo.consultStatus = "1";
        items.remove(index);
        items.add(0, dto);
        notifyDataSetChanged();
        return true;
    }

    /**
     * Records one new reply: it increments replyCount, sets lastReplyTime to now, sets the status
     * to "3" and moves the row to the top. When pAddId equals consultId, the row moves without any
     * change to its read state. Otherwise a read row becomes unread with one unread reply. Returns
     * false when the consult is not in the list.
     */
    public boolean addReply(String consultId, String pAddId) {
        int i = indexOfConsult(consultId);
        if (pageType == 0 && i == -1) {
            LabelTag tag = new LabelTag();
            tag.type = 3;
            tag.cls = QueryConsultMePager.class;
            EventBus.getDefault().post(tag);
        }

        if (i == -1)
            return false;
        ConsultInfoDTO dto = items.get(i);
        ConsultInfo consultInfo = dto.consultInfo;
        boolean isMyReply = consultId.equals(pAddId);
        // The count is kept as a string, so "2" becomes "3"; 0 is passed as the fallback for text
        // that does not parse.
        consultInfo.replyCount = String.valueOf(NumberUtils.toInt(String.valueOf(consultInfo.replyCount), 0) + 1);
        consultInfo.lastReplyTime = new Date();
        consultInfo.consultStatus = "3";
        if (isMyReply) {
            items.remove(i);
            items.add(0, dto);
            notifyDataSetChanged();
            return true;
        }
        // Captured before isRead is set to false, so the type-4 tag below fires only on a change
        // from read to unread. A row that is already unread keeps its existing noReadReplyCount.
        boolean read = dto.isRead();
        if (read) {
            // mark as unread
            consultInfo.isRead = "false";
            dto.noReadReplyCount = 1;
        }
        if (pageType == 0) {
            if (read) {
                LabelTag tag = new LabelTag();
                tag.type = 4;
                tag.cls = QueryConsultMePager.class;
                EventBus.getDefault().post(tag);
            }
        }
        items.remove(i);
        items.add(0, dto);
        notifyDataSetChanged();
        return true;
    }

    /**
     * Returns the ConsultInfo of the first row whose id matches, or null for an empty id or no
     * match.
     */
    private ConsultInfo findConsult(String consultId) {
        if (TextUtils.isEmpty(consultId))
            return null;
        ConsultInfo info = null;
        for (int i = 0; i < items.size(); i++) {
            ConsultInfo consultInfo = items.get(i).consultInfo;
            if (consultInfo.id.equals(consultId)) {
                info = consultInfo;
                break;
            }
        }
        return info;
    }

    /**
     * Linear scan that returns the index of the first row with a matching id. It returns -1 for a
     * null or empty id or for no match, and every update method relies on that -1 to return early.
     */
    private int indexOfConsult(String consultId) {
        if (TextUtils.isEmpty(consultId))
            return -1;
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            ConsultInfo consultInfo = items.get(i).consultInfo;
            if (consultInfo.id.equals(consultId)) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row reuses the holder stored in its tag, so each view is set on every call to
        // replace values left from the previous item.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_query_me, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ConsultInfoDTO dto = items.get(position);
        ConsultInfo consultInfo = dto.consultInfo;

        int unreadVisibility = dto.isRead() ? View.GONE :
                View.VISIBLE;
        // Pages 1 and 3 hide the badge even for unread consults.
        if (pageType == 1 || pageType == 3) {
            unreadVisibility = View.GONE;
        }
        holder.consultUnreadTv.setVisibility(unreadVisibility);

        // 咨询类型
        holder.consultTypeTv.setText(consultInfo.getConsultType());
        // 费用
        double val = NumberUtils.toDouble(consultInfo.payFee, 0) / 100;
        // The value formatted is payFee divided by 100, so a payFee of "1500" is formatted from
        // 15.0.
        holder.consultPriceTv.setText(MoneyFormatUtil.format(val));
        // 状态
        holder.consultStateTv.setText(consultInfo.getConsultStatus());
        // 内容
        holder.consultMsgTv.setText(consultInfo.consultContent);

        // 医生头像
        DocRes userDocVo = dto.userDocVo;
        if (userDocVo != null) {
            holder.docIv.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(activity, userDocVo.docAvatar,
                    userDocVo.getDefaultDocIcon(), holder.docIv);
            holder.docNameTv.setText(userDocVo.docName);
        }

        // With no reply yet, the line shows the creation date and a no-answer label; otherwise it
        // shows the date and the reply count.
        if (consultInfo.lastReplyTime == null) {
            holder.docReplyTv.setText(DateUtils.formatDate(consultInfo.createTime) + " | " + "暂未回答");
        } else {
            holder.docReplyTv.setText(DateUtils.formatDate(consultInfo.createTime) + " | " + dto.consultInfo.getReplyCount() +
                    "条回复");
        }

        // Without doctor data, the avatar is hidden and the department name takes the name slot.
        // This also undoes the VISIBLE set earlier for a recycled row that had a doctor.
        if (userDocVo == null) {
            holder.docIv.setVisibility(View.GONE);
            holder.docNameTv.setText(dto.stdDeptName);
        }

        //图片处理
        List<String> imageUrls = dto.getImageUrls();
        // An empty list hides the image strip; a non-empty one is handed to setImages and shown.
        if (imageUrls.size() == 0) {
            holder.lmagesView.setVisibility(View.GONE);
        } else {
            if (imageUrls != null && imageUrls.size() > 0) {
                holder.lmagesView.setImages(activity, imageUrls, false);
                holder.lmagesView.setVisibility(View.VISIBLE);
            } else {
                holder.lmagesView.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * Holds one row's views; ButterKnife.bind fills the fields in the constructor, and the
     * matching ViewBinding's unbind clears them.
     */
    static class ViewHolder {
        @BindView(R.id.consult_type_tv)
        TextView consultTypeTv;
        @BindView(R.id.consult_price_tv)
        TextView consultPriceTv;
        @BindView(R.id.consult_state_tv)
        TextView consultStateTv;
        @BindView(R.id.consult_msg_tv)
        TextView consultMsgTv;
        @BindView(R.id.lmages_view)
        ImagesLayout lmagesView;
        @BindView(R.id.doc_iv)
        ImageView docIv;
        @BindView(R.id.doc_name_tv)
        TextView docNameTv;
        @BindView(R.id.doc_reply_tv)
        TextView docReplyTv;
        @BindView(R.id.consult_unread_tv)
        TextView consultUnreadTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
