/*
 * Shows a list of DocRes doctor records in a quick-adapter list, one item_doc1 row per record.
 * Each row holds the avatar, name, score tag, hospital, department and title, skills, and up to
 * six service buttons in two rows of three. For each bound row, convert builds a ViewHolder over
 * the row's view and fills the text fields. It then styles the score tag through setNotScoure and
 * hands the services to setService. Rows are recycled, so every path sets the visibility of both
 * service rows and all six buttons, and nothing from an earlier record stays visible.
 */
package com.app.ui.adapter.hospital.query;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.app.net.res.doc.DocRes;
import com.app.net.res.doc.UserDocServe;
import com.app.ui.empty.TextViewUtils;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.AppInfo;
import com.app.utiles.other.NumberUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

public class QueryDocAdapter extends BaseQuickAdapter<DocRes, BaseViewHolder> {

    public QueryDocAdapter() {
        // Starts from an empty, mutable ArrayList so that later additions and allRemove's clear
        // act on the adapter's own list.
        super(R.layout.item_doc1, new ArrayList<>());
    }


    /**
     * Its fields are filled during construction by QueryDocAdapter$ViewHolder_ViewBinding, so they
     * are null until ButterKnife.bind returns.
     */
    class ViewHolder {
        @BindView(R.id.doc_iv)
        ImageView docIv;
        @BindView(R.id.doc_name_tv)
        TextView docNameTv;
        @BindView(R.id.doc_tag_member_tv)
        TextView docTagMemberTv;
        @BindView(R.id.doc_tag_grade_tv)
        TextView docTagGradeTv;
        @BindView(R.id.doc_msg_tv)
        TextView docMsgTv;
        @BindView(R.id.doc_hos_tv)
        TextView docHosTv;
        @BindView(R.id.doc_good_tv)
        TextView docGoodTv;

        @BindView(R.id.service_1_ll)
        LinearLayout service1Ll;
        @BindViews({R.id.service_1_tv, R.id.service_2_tv, R.id.service_3_tv})
        TextView[] service1Tv = new TextView[3];

        @BindView(R.id.service_2_ll)
        LinearLayout service2Ll;
        @BindViews({R.id.service_4_tv, R.id.service_5_tv, R.id.service_6_tv})
        TextView[] service2Tv = new TextView[3];

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


        /**
         * Maps a flat service index from 0 to 5 onto the two rows. Indexes 0 to 2 read the first
         * array and 3 to 5 read the second; for example, 4 gives service2Tv[1].
         */
        public TextView getServiceTv(int position) {
            if (position < 3) {
                return service1Tv[position];
            }
            return service2Tv[position - 3];
        }


    }

    @Override
    protected void convert(BaseViewHolder helper, DocRes item) {
        View convertView = helper.getConvertView();
        // A new holder, with a fresh round of view lookups, is built on every bind; nothing is
        // kept in the row's tag.
        ViewHolder holder = new ViewHolder(convertView);

        ImageLoader.loadImage(mContext, item.docAvatar, item.getDefaultDocIcon(), holder.docIv);
        holder.docNameTv.setText(item.docName);
        holder.docTagMemberTv.setVisibility(View.GONE);

        String docScoure = item.getDocScoure();
        setNotScoure(holder.docTagGradeTv, docScoure);
        holder.docHosTv.setText(item.hosName);
        holder.docMsgTv.setText(item.deptName + "    " + item.docTitle);
        holder.docGoodTv.setText(item.docSkill);

        // With no services, both rows are removed from layout. Otherwise the first row is shown
        // and setService decides whether the second row appears.
        if (item.userDocServes == null || item.userDocServes.size() == 0) {
            holder.service1Ll.setVisibility(View.GONE);
            holder.service2Ll.setVisibility(View.GONE);
        } else {
            holder.service1Ll.setVisibility(View.VISIBLE);
            setService(holder, item.userDocServes);
        }
    }

    private void setNotScoure(TextView docTagGradeTv, String docScoure) {
        int padding = (int) AppInfo.getInstance().dipToPx(10);

        // docScoure must be non-null here. Text containing 暂无 is drawn grey with no background and
        // no padding. Any other score gets amber text on doc_tag_team_bg, padded 10 dp left and
        // right. Both branches reset colour, background and padding, so a recycled tag never keeps
        // the previous style.
        if (docScoure.contains("暂无")) {
            docTagGradeTv.setTextColor(0xff999999);
            docTagGradeTv.setBackgroundResource(0);
            docTagGradeTv.setPadding(0, 0, 0, 0);
        } else {
            docTagGradeTv.setTextColor(0xffffb415);
            docTagGradeTv.setBackgroundResource(R.drawable.doc_tag_team_bg);
            docTagGradeTv.setPadding(padding, 0, padding, 0);
        }
        docTagGradeTv.setText(docScoure);

    }

    /**
     * Empties the backing list in place and redraws, leaving no rows.
     */
    public void allRemove() {
        getData().clear();
        notifyDataSetChanged();
    }

    protected void setService(ViewHolder holder, List<UserDocServe> serves) {


        int size = serves.size();
        // Walks all six slots. Slot i shows serves[i] when i is below size; otherwise it is made
        // INVISIBLE, so it keeps its space in the row. Entries past the sixth are never shown.
        for (int i = 0; i < 6; i++) {
            TextView textView = holder.getServiceTv(i);

            if (i >= size) {
                textView.setVisibility(View.INVISIBLE);
                continue;
            }

            UserDocServe userDocServe = serves.get(i);
            String type = userDocServe.moduleId;
            // The price is read as hundredths and falls back to 0 when it cannot be parsed; for
            // example, "2500" gives 25.0, displayed as 25.0元.
            double price = NumberUtils.toDouble(userDocServe.getServePrice(), 0.00) / 100;

            // An unrecognised moduleId keeps the phone icon and empty text. The checks below
            // compare against distinct constants, so at most one of them applies.
            int drawableId = R.mipmap.doc_consult_phone;
            String string = "";
            // 图文
            if ("CONSULT_PIC".equals(type)) {
                drawableId = R.mipmap.doc_consult_image;
                string = "图文问诊" + "\n" + price + "元";
            }
            // 视频
            if ("CONSULT_VIDEO".equals(type)) {
                drawableId = R.mipmap.doc_consult_video;
                string = "视频问诊" + "\n" + price + "元";
            }

            // 电话
            if ("CONSULT_PHONE".equals(type)) {
                string = "电话问诊" + "\n" + price + "元";
                drawableId = R.mipmap.doc_consult_phone;
            }

            // 加号
            if ("APPOINTMENT_OUTPATIENT".equals(type)) {
                drawableId = R.mipmap.doc_consult_team;
                string = "加号" + "\n  ";
            }
            TextViewUtils.setTextWithDrawable(textView, drawableId, string, 0);
            textView.setVisibility(View.VISIBLE);
        }

        // With 4 services, slot 3 is filled, slots 4 and 5 are invisible, and this row is shown.
        // With 3 or fewer services, the row is removed.
        if (size <= 3) {
            holder.service2Ll.setVisibility(View.GONE);
        } else {
            holder.service2Ll.setVisibility(View.VISIBLE);
        }

    }
}
