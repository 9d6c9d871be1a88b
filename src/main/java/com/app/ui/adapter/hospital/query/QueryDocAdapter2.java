/*
 * Renders DocRes doctor records into item_doc1 rows for a ListAdapter. The layout matches
 * QueryDocAdapter's, but views are recycled through convertView and its tag. getItemView inflates
 * a row or reuses one, fills the doctor's fields and delegates the six service buttons to
 * setService. Every path sets the visibility of both service rows, so recycled rows do not keep an
 * earlier record's buttons.
 */
package com.app.ui.adapter.hospital.query;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.app.net.res.doc.DocRes;
import com.app.net.res.doc.UserDocServe;
import com.app.ui.adapter.base.ListAdapter;
import com.app.ui.empty.TextViewUtils;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.NumberUtils;
import com.gj.eye.patient.R;

import java.util.List;

public class QueryDocAdapter2 extends ListAdapter<DocRes> {


    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its holder stored in the tag only once. Later calls cast the
        // tag back, which relies on every convertView coming from this method.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doc1, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DocRes item = items.get(position);

        ImageLoader.loadImage(parent.getContext(), item.docAvatar, item.getDefaultDocIcon(), holder.docIv);
        holder.docNameTv.setText(item.docName);
        holder.docTagMemberTv.setVisibility(View.GONE);
        String docScoure = item.getDocScoure();
        // A null or empty score shows 暂无. Unlike QueryDocAdapter, no colour, background or padding
        // changes here.
        holder.docTagGradeTv.setText(TextUtils.isEmpty(docScoure) ? "暂无" : docScoure);
        holder.docHosTv.setText(item.hosName);
        holder.docMsgTv.setText(item.deptName + "    " + item.docTitle);
        holder.docGoodTv.setText(item.docSkill);

        // No services removes both rows. Otherwise the first row is shown and setService settles
        // the second row.
        if (item.userDocServes == null || item.userDocServes.size() == 0) {
            holder.service1Ll.setVisibility(View.GONE);
            holder.service2Ll.setVisibility(View.GONE);
        } else {
            holder.service1Ll.setVisibility(View.VISIBLE);
            setService(holder, item.userDocServes);
        }
        return convertView;
    }

    /**
     * Clears the adapter's data list in place and refreshes the list view.
     */
    public void allRemove() {
        getData().clear();
        notifyDataSetChanged();
    }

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
         * Index 0 to 2 selects service1Tv and 3 to 5 selects service2Tv[position - 3]; for
         * example, 5 gives service2Tv[2].
         */
        public TextView getServiceTv(int position) {
            if (position < 3) {
                return service1Tv[position];
            }
            return service2Tv[position - 3];
        }


    }

    protected void setService(ViewHolder holder, List<UserDocServe> serves) {
        int size = serves.size();
        // Each of the six slots is set on every call. Slots at or past size become INVISIBLE,
        // keeping their space, and services beyond the sixth are ignored.
        for (int i = 0; i < 6; i++) {
            TextView textView = holder.getServiceTv(i);

            if (i >= size) {
                textView.setVisibility(View.INVISIBLE);
                continue;
            }

            UserDocServe userDocServe = serves.get(i);
            String type = userDocServe.moduleId;
            // Price in hundredths, or 0 when unparsable; "1990" becomes 19.9, shown as 19.9元.
            double price = NumberUtils.toDouble(userDocServe.getServePrice(), 0.00) / 100;

            // Unmatched moduleId values keep this phone icon with empty text.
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

        // The second row appears only from the fourth service onward; 2 services leave slot 2
        // invisible and this row removed.
        if (size <= 3) {
            holder.service2Ll.setVisibility(View.GONE);
        } else {
            holder.service2Ll.setVisibility(View.VISIBLE);
        }

    }
}
