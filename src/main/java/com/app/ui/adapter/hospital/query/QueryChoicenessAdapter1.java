/*
 * Lists featured consultations, each row showing a department tag, an illness tag, up to two lines
 * of the question, praise and read counts, and the answering doctor's avatar and name. Every bind
 * resets each view's visibility because recycled rows keep the previous row's state. A praise tap
 * goes through a per-row listener that toasts for an already praised item or hands it to the
 * registered OnPraiseListener, and updateCounts writes new counts into the item with a matching id
 * and redraws.
 */
package com.app.ui.adapter.hospital.query;

import android.text.Spanned;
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
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.adapter.base.ListAdapter;
import com.app.ui.view.images.ImagesLayout;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.AvatarHelper;
import com.app.utiles.other.MoneyFormatUtil;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

/**
 * 精选
 */
public class QueryChoicenessAdapter1 extends ListAdapter<ConsultInfoDTO> {
    /**
     * When null, praise taps do nothing at all, not even the already-praised toast; it can be
     * assigned directly or through setPraiseListener.
     */
    public OnPraiseListener praiseListener;
    /**
     * Context passed to the image loader for doctor avatars.
     */
    private BaseActivity activity;

    public QueryChoicenessAdapter1(BaseActivity activity){
        this.activity = activity;

    }
    /**
     * An unknown id leaves the list untouched and skips the redraw; otherwise the first item with
     * a matching consultation id gets both counts replaced and every visible row is rebound.
     */
    public void updateCounts(String consultId, String readCount, String praiseCount) {
        ConsultInfo item = findConsultInfo(consultId);
        if (item == null) {
            return;
        }
        item.readCount = readCount;
        item.praiseCount = praiseCount;
        notifyDataSetChanged();
    }

    /**
     * Linear scan returning the first match, so duplicate ids resolve to the earliest item;
     * consultId and each item's consultInfo must be non-null or the scan throws.
     */
    private ConsultInfo findConsultInfo(String consultId) {
        ConsultInfo data = null;
        for (int i = 0; i < items.size(); i++) {
            data = items.get(i).consultInfo;
            if (consultId.equals(data.id)) {
                return data;
            }
        }

        return null;
    }

    /**
     * Same scan as findConsultInfo but yields the index, or -1 when no item matches.
     */
    private int findPosition(String consultId) {
        for (int i = 0; i < items.size(); i++) {
            if (consultId.equals(items.get(i).consultInfo.id)) {
                return i;
            }
        }

        return -1;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consult2, null);
            viewHolder = new ViewHolder(convertView);
            // Set only when the row is created, since recycled rows keep the limit.
            viewHolder.consultTextTv.setMaxLines(2);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        bindData(viewHolder, position);

        return convertView;
    }

    public void bindData(ViewHolder viewHolder, int position) {
        ConsultInfoDTO dtoInfo = items.get(position);
        ConsultInfo data = dtoInfo.consultInfo;

        DocRes userDocVo = dtoInfo.userDocVo;
        // Tags 1 and 2 and the price are hidden on every bind; tag 3 gets the department name, or
        // null text when there is no doctor, and its visibility is never changed here.
        viewHolder.tag1Tv.setVisibility(View.GONE);
        viewHolder.tag2Tv.setVisibility(View.GONE);
        viewHolder.tag3Tv.setText(userDocVo == null ? null : userDocVo.deptName);

        String illnessName = data.getIllnessName();
        // The illness tag is shown only for a non-empty name; a null or empty name hides it.
        boolean b = !TextUtils.isEmpty(illnessName);
        int vi = b ? View.VISIBLE : View.GONE;
        viewHolder.tag4Tv.setText(illnessName);
        viewHolder.tag4Tv.setVisibility(vi);

        viewHolder.consultPriceTv.setVisibility(View.GONE);
        String readCount = data.getReadCount();
        String praiseCount = data.getPraiseCount();
        boolean praise = dtoInfo.isPraise();

        viewHolder.consultZanTv.setText(praiseCount);
        viewHolder.consultSeetv.setText(readCount);
        viewHolder.consultTimeTv.setVisibility(View.GONE);
        viewHolder.consultZanTv.setVisibility(View.VISIBLE);
        // Selected state marks items already praised; a fresh listener is attached on each bind so
        // it carries this row's position.
        viewHolder.consultZanTv.setSelected(praise);
        viewHolder.consultZanTv.setOnClickListener(new PraiseClickListener(position));
        viewHolder.consultSeetv.setVisibility(View.VISIBLE);

        viewHolder.consultTextTv.setText(data.consultContent);
        viewHolder.consultImsgeTv.setVisibility(View.GONE);

        //医生的回应信息
        if (userDocVo == null) {
            // Without a doctor, both avatar and name are hidden so a recycled row does not keep
            // showing a previous doctor.
            viewHolder.docResponseHeadIv.setVisibility(View.GONE);
            viewHolder.docResponseNameIv.setVisibility(View.GONE);
        } else {

            String docName = userDocVo.docName;
            // Builds one styled text from two coloured segments, the doctor's name followed by a
            // fixed label.
            Spanned sourceHtml = MoneyFormatUtil.buildSpanned(new String[]{"#3d9bff", "#999999"}, new String[]{docName, "回答"});

            // Loads the avatar into the image view, passing a default head picked from the
            // doctor's gender.
            ImageLoader.loadImage(activity, userDocVo.docAvatar, AvatarHelper.getDocDefaultHead(userDocVo.docGender), viewHolder.docResponseHeadIv);
            viewHolder.docResponseNameIv.setText(sourceHtml);
            viewHolder.docResponseHeadIv.setVisibility(View.VISIBLE);
            viewHolder.docResponseNameIv.setVisibility(View.VISIBLE);
        }
    }


    class ViewHolder {
        @BindView(R.id.tag_1_tv)
        TextView tag1Tv;
        @BindView(R.id.tag_2_tv)
        TextView tag2Tv;
        @BindView(R.id.tag_3_tv)
        TextView tag3Tv;
        @BindView(R.id.tag_4_tv)
        TextView tag4Tv;
        @BindView(R.id.consult_price_tv)
        TextView consultPriceTv;
        @BindView(R.id.consult_text_tv)
        TextView consultTextTv;
        @BindView(R.id.consult_imsge_tv)
        ImagesLayout consultImsgeTv;
        @BindView(R.id.doc_response_head_iv)
        ImageView docResponseHeadIv;
        @BindView(R.id.doc_response_name_iv)
        TextView docResponseNameIv;
        @BindView(R.id.consult_time_tv)
        TextView consultTimeTv;
        @BindView(R.id.consult_zan_tv)
        TextView consultZanTv;
        @BindView(R.id.consult_see_tv)
        TextView consultSeetv;
        @BindView(R.id.consult_unread_tv)
        TextView consultUnreadTv;

        /**
         * ButterKnife.bind fills the fields above through
         * QueryChoicenessAdapter1$ViewHolder_ViewBinding, so the view passed in must contain every
         * bound id.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public class PraiseClickListener implements View.OnClickListener {
        /**
         * The position is fixed at bind time and the item is looked up by it only when tapped, so
         * the click acts on whatever item then sits at that index.
         */
        int position = -1;

        public PraiseClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            ConsultInfoDTO item = (ConsultInfoDTO) getItem(position);
            if (praiseListener != null) {
                // Already praised items only get a toast; the listener is called only for items
                // not yet praised.
                if (item.isPraise()) {
                    ToastUtils.showToast("您已顶赞");
                } else {
                    praiseListener.onPraise(item);
                }
            }
        }
    }

    public void setPraiseListener(OnPraiseListener praiseListener) {
        this.praiseListener = praiseListener;
    }

    /**
     * Receives the tapped item when it has not been praised yet.
     */
    public interface OnPraiseListener {
        void onPraise(ConsultInfoDTO item);
    }
}
