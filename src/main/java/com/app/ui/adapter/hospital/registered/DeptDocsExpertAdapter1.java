/*
 * Builds rows for a list of doctors or departments; each YyghYyysVo row shows a name, a title, an
 * introduction, a schedule-state label and an avatar. getItemView picks the title and introduction
 * texts by isDoc, and fills and colours the state label through getStateText and getStateColor.
 * setSelectedPosition controls which row, besides the first, shows the second divider line.
 */
package com.app.ui.adapter.hospital.registered;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.hospital.registered.YyghYyysVo;
import com.app.ui.adapter.base.ListAdapter;
import com.app.utiles.image.ImageLoader;
import com.gj.eye.patient.R;

public class DeptDocsExpertAdapter1 extends ListAdapter<YyghYyysVo> {
    private Context context;
    /**
     * Starts at 0; setSelectedPosition stores 0 as -1, and row 0 is highlighted either way.
     */
    private int selectedPosition;

    public DeptDocsExpertAdapter1(Context context) {
        super();
        this.context = context;

    }

    /**
     * For example, setSelectedPosition(2) highlights rows 0 and 2, while setSelectedPosition(0)
     * stores -1 so only row 0 is highlighted.
     */
    public void setSelectedPosition(int selectedPosition) {
        if (selectedPosition == 0) {
            selectedPosition = -1;
        }
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dept_docs_expert, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Row 0 always shows line2V, and any other row shows it only when it is the selected
        // position. The explicit GONE resets recycled rows.
        boolean isCheck = position == 0;
        if (!isCheck)
            isCheck = selectedPosition == position;
        holder.line2V.setVisibility(isCheck ? View.VISIBLE : View.GONE);

        final YyghYyysVo vo = items.get(position);
        holder.nameTv.setText(vo.ysxm);
        // An empty title or introduction falls back to placeholder text. For non-doctor rows both
        // are replaced by yymc and ksmc, including the placeholders.
        String yszc = TextUtils.isEmpty(vo.yszc) ? "暂无" : vo.yszc;
        String ysjs = TextUtils.isEmpty(vo.ysjs) ? "暂未填写" : vo.ysjs;
        boolean isDoc = vo.isDoc();
        if (!isDoc) {
            yszc = vo.yymc;
            ysjs = vo.ksmc;
        }

        holder.userWorkTv.setText(yszc);
        holder.userGoodsTv.setText(ysjs);
        holder.line1V.setVisibility(View.VISIBLE);
        holder.userOtherTv.setText(getStateText(vo.schstate));
        holder.userOtherTv.setTextColor(getStateColor(vo.schstate));
        // 图片
        int defaultIcon = isDoc ? R.mipmap.default_head_doc : R.mipmap
                .dept;
        ImageLoader.loadImage(context, vo.yszpwjm, defaultIcon, holder.userIv);

        return convertView;
    }

    /**
     * Returns 0xFF999999 for state "2" and 0xFF2772FF for every other value, including null.
     */
    public int getStateColor(String schstate) {
        boolean isFull = "2".equals(schstate);
        if (isFull) {
            return 0xFF999999;
        }
        if (!isFull) {
            return 0xFF2772FF;
        }
        return 0xFFFF0000;
    }

    /**
     * Maps the states "0" to "4" to labels; any other value, including null, yields an empty
     * string, which clears the label view.
     */
    public String getStateText(String schstate) {
        String stateText = "";
        if ("0".equals(schstate)) {
            stateText = "无";
        }
        if ("1".equals(schstate)) {
            stateText = "停诊";
        }
        if ("2".equals(schstate)) {
            stateText = "已满";
        }
        if ("3".equals(schstate)) {
            stateText = "即将";
        }
        if ("4".equals(schstate)) {
            stateText = "预约";
        }
        return stateText;
    }

    static class ViewHolder {
        @BindView(R.id.user_iv)
        ImageView userIv;
        @BindView(R.id.user_other_tv)
        TextView userOtherTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.user_work_tv)
        TextView userWorkTv;
        @BindView(R.id.user_goods_tv)
        TextView userGoodsTv;
        @BindView(R.id.line_1_v)
        View line1V;
        @BindView(R.id.line_2_v)
        View line2V;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
