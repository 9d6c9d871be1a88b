/*
 * Builds rows for a list of doctors or non-doctor entries, each with one schedule. getItemView
 * reads the row's YyghYyysVo and its WsScheme, and composes the name line and the speciality line
 * by isDoc. It then uses getStateText to decide whether the row shows a state label with a price
 * or a single state label. setSelectedPosition chooses which row, besides the first, shows the
 * second divider line.
 */
package com.app.ui.adapter.hospital.registered;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.hospital.registered.WsScheme;
import com.app.net.res.hospital.registered.YyghYyysVo;
import com.app.ui.adapter.base.ListAdapter;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.MoneyFormatUtil;
import com.gj.eye.patient.R;

public class DeptDocsTimeItemAdapter1 extends ListAdapter<YyghYyysVo> {
    private Context context;
    /**
     * Initially 0; setSelectedPosition stores 0 as -1, and row 0 is highlighted in either case.
     */
    private int selectedPosition;

    public DeptDocsTimeItemAdapter1(Context context) {
        super();
        this.context = context;
    }

    /**
     * Passing 3 highlights rows 0 and 3, while passing 0 leaves only row 0 highlighted.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dept_docs_time, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        boolean isCheck = position == 0;
        if (!isCheck)
            isCheck = selectedPosition == position;
        holder.line2V.setVisibility(isCheck ? View.VISIBLE : View.GONE);

        final YyghYyysVo vo = items.get(position);
        boolean isDoc = vo.isDoc();
        // 医生
        String yszc = vo.yszc == null ? "" : vo.yszc;
        if (isDoc) {
            // The name is followed by two spaces and the title, and the title segment is coloured
            // #999999.
            Spanned spanned = MoneyFormatUtil.buildSpanned(
                    new String[]{"", "#999999"},
                    new String[]{vo.ysxm, "  " + yszc});
            holder.nameTv.setText(spanned);
        } else {
            holder.nameTv.setText("普通号");
        }

        // 医生
        String ysjs = vo.ysjs;
        if (TextUtils.isEmpty(ysjs)) {
            ysjs = "暂未填写";
        }

        if (isDoc) {
            holder.userGoodsTv.setText("擅长：" + ysjs);
        } else {
            holder.userGoodsTv.setText(vo.yymc);
        }

        // The schedule's state decides how the three status views are filled.
        WsScheme scheme = vo.getScheme();
        String schstate = scheme.getSchstate();
        String stateText = getStateText(schstate);
        // State "0" puts the label in userStateTv and the fee with 元 appended in userPriceTv, so a
        // fee of 50 shows as 50元. Other states put the label in userOtherTv and clear the other
        // two, so a recycled row loses its old price.
        if ("0".equals(schstate)) {
            holder.userOtherTv.setText("");
            holder.userStateTv.setText(stateText);
            holder.userPriceTv.setText(scheme.fee + "元");
        } else {
            holder.userOtherTv.setText(stateText);
            holder.userStateTv.setText("");
            holder.userPriceTv.setText("");
        }
        holder.userNumberTv.setText(scheme.getTime());
        holder.line1V.setVisibility(View.VISIBLE);
        // 图片
        int defaultIcon = isDoc ? R.mipmap.default_head_doc : R.mipmap
                .dept;
        ImageLoader.loadImage(context, vo.yszpwjm, defaultIcon, holder.userIv);

        return convertView;
    }

    /**
     * Labels are padded with full-width spaces to three characters so the state columns line up;
     * unknown or null states give three full-width spaces.
     */
    public String getStateText(String schstate) {
        String stateText = "　　　";
        //0.预约 1停诊 2已结束 3已满
        if ("0".equals(schstate)) {
            stateText = "预约　";
        }
        if ("1".equals(schstate)) {
            stateText = "停诊　";
        }
        if ("2".equals(schstate)) {
            stateText = "已结束";
        }
        if ("3".equals(schstate)) {
            stateText = "已满　";
        }
        return stateText;
    }

    static class ViewHolder {
        @BindView(R.id.user_iv)
        ImageView userIv;
        @BindView(R.id.user_other_tv)
        TextView userOtherTv;
        @BindView(R.id.user_state_tv)
        TextView userStateTv;
        @BindView(R.id.user_price_tv)
        TextView userPriceTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.user_goods_tv)
        TextView userGoodsTv;
        @BindView(R.id.user_number_tv)
        TextView userNumberTv;
        @BindView(R.id.line_1_v)
        View line1V;
        @BindView(R.id.line_2_v)
        View line2V;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
