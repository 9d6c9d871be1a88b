/*
 * Lets a patient pick one of a doctor's consultation types (picture-text, phone, video) from tile
 * buttons, showing each type's price or a not-open label, plus a hint for the selected type. The
 * caller passes open flags and prices through setData, which styles the tiles and then selects the
 * first open type; setDefaultOption(String) can then move the selection by service id. typeIndex
 * holds the current choice, and the next button reports it to OptionConsultTypeListener only when
 * at least one type is open.
 */
package com.app.ui.popupview;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.ui.activity.help.HelpDetailsActivity;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.NumberUtils;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

/**
 * 选择医生问诊类型
 */
public class OptionDocConsultPopupView extends CustomPopupWindow implements View.OnClickListener {

    /**
     * String resource ids of the per-type hints, indexed like consultTypesTv; each is formatted
     * with that type's price in yuan.
     */
    private int[] hints;
    private TextView[] consultTypesTv;
    private TextView consultHintTv;

    public OptionDocConsultPopupView(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate() {
        setPopupWindowView(R.layout.popup_view_option_doc_consult);

        // The arrays are sized for four tiles, but the fourth (team) tile is hidden below and
        // setIsOpenState fills only the first three. Until setData replaces isOpens it is all
        // false, so setOption ignores every tile click.
        consultTypesTv = new TextView[4];
        isOpens = new boolean[4];
        prices = new String[4];
        hints = new int[]{R.string.consult_hint_1, R.string.consult_hint_2, R.string.consult_hint_3, R.string.consult_hint_4};
        findViewById(R.id.consult_next_tv).setOnClickListener(this);
        findViewById(R.id.hos_protocol_tv).setOnClickListener(this);
        consultTypesTv[0] = (TextView) findViewById(R.id.consult_type_image_tv);
        consultTypesTv[1] = (TextView) findViewById(R.id.consult_type_phone_tv);
        consultTypesTv[2] = (TextView) findViewById(R.id.consult_type_video_tv);
        consultTypesTv[3] = (TextView) findViewById(R.id.consult_type_team_tv);
        consultHintTv = (TextView) findViewById(R.id.consult_hint_tv);
        consultTypesTv[0].setOnClickListener(this);
        consultTypesTv[1].setOnClickListener(this);
        consultTypesTv[2].setOnClickListener(this);
        consultTypesTv[3].setOnClickListener(this);
        consultTypesTv[3].setVisibility(View.GONE);
    }

    /**
     * Service ids in tile order; the position of a matching id is the tile index passed to
     * setOption.
     */
    String[] serviceIds = new String[]{"CONSULT_PIC", "CONSULT_PHONE", "CONSULT_VIDEO"};

    /**
     * Order matters: setIsOpenState resets every tile's style before setDefaultOption paints the
     * highlight over one of them.
     */
    public void setData(boolean[] isOpens, String[] prices) {
        setIsOpenState(isOpens, prices);
        setDefaultOption();
    }

    /**
     * For example "CONSULT_PHONE" matches position 1 and selects the phone tile if it is open; an
     * unknown id leaves the selection unchanged.
     */
    public void setDefaultOption(String serviceId) {
        int index = -1;
        for (int i = 0; i < serviceIds.length; i++) {
            if (serviceId.equals(serviceIds[i])) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            setOption(index);
        }
    }

    private boolean[] isOpens;
    private String[] prices;
    private int typeIndex;
    private boolean isOpenConsult;

    private void setIsOpenState(boolean[] isOpens, String[] prices) {
        this.isOpens = isOpens;
        this.prices = prices;
        String[] types = new String[]{"图文问诊", "电话问诊", "视频问诊"};
        // isOpenConsult is reset on each setData and turns true if any of these types is open.
        isOpenConsult = false;
        for (int i = 0; i < types.length; i++) {
            boolean isOpen = isOpens[i];
            if (!isOpenConsult) // 是否开通 【在线问诊】
                isOpenConsult = isOpen;
            consultTypesTv[i].setBackgroundResource(isOpen ? R.drawable.consult_dredge_true : R.drawable.consult_dredge_false);
            consultTypesTv[i].setTextColor(isOpens[i] ? 0xff333333 : 0xff999999);
            // Prices are taken as hundredths of a yuan, so "2500" is shown as "25.0元"; a closed
            // type shows 未开通 whatever its price.
            String price = prices[i];
            if (!isOpen) price = "未开通";
            else price = NumberUtils.toDouble(price, 0) / 100 + "元";
            consultTypesTv[i].setText(types[i] + "\n" + price);
        }
    }

    private void setDefaultOption() {
        // Picks the lowest-index open type; with none open, typeIndex stays -1 and the hint text
        // is left as it was.
        typeIndex = -1;
        for (int i = 0; i < isOpens.length; i++) {
            if (isOpens[i]) {
                typeIndex = i;
                consultTypesTv[i].setBackgroundResource(R.drawable.consult_dredge_option_true);
                consultTypesTv[i].setTextColor(0xffffffff);
                break;
            }
        }
        if (typeIndex != -1)
            consultHintTv.setText(activity.getString(hints[typeIndex], NumberUtils.toDouble(prices[typeIndex], 0) / 100));
    }

    private void setOption(int index) {
        // Clicks on closed types are ignored. Otherwise the previous tile goes back to the open
        // style and the new tile gets the highlight. typeIndex is updated last, so the old index
        // is still available for that revert.
        if (isOpens[index]) {
            consultTypesTv[typeIndex].setBackgroundResource(R.drawable.consult_dredge_true);
            consultTypesTv[typeIndex].setTextColor(0xff333333);
            consultTypesTv[index].setBackgroundResource(R.drawable.consult_dredge_option_true);
            consultTypesTv[index].setTextColor(0xffffffff);
            consultHintTv.setText(activity.getString(hints[index], NumberUtils.toDouble(prices[index], 0) / 100));
            typeIndex = index;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.consult_type_image_tv:
                setOption(0);
                break;
            case R.id.consult_type_phone_tv:
                setOption(1);
                break;
            case R.id.consult_type_video_tv:
                setOption(2);
                break;
            case R.id.consult_type_team_tv:
                setOption(3);
                break;
            case R.id.hos_protocol_tv:
                ActivityNavigator.startActivity(HelpDetailsActivity.class, "3", "使用协议");
                break;
            case R.id.consult_next_tv:
                // The check uses isOpenConsult rather than typeIndex: with no open type a toast is
                // shown and the popup stays open.
                if (!isOpenConsult) {
                    ToastUtils.showToast("该医生没有开通【在线问诊】服务");
                    return;
                }
                dismiss();
                if (optionConsultTypeListener != null)
                    optionConsultTypeListener.OptionConsultType(typeIndex);
                break;
        }
    }

    private OptionConsultTypeListener optionConsultTypeListener;

    public void setOptionConsultTypeListener(OptionConsultTypeListener optionConsultTypeListener) {
        this.optionConsultTypeListener = optionConsultTypeListener;
    }

    public static interface OptionConsultTypeListener {
        /**
         * 选择哪一种咨询类型
         *
         * @param type
         */
        void OptionConsultType(int type);
    }

}
