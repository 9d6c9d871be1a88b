/*
 * Lets the user pick one of the consultation types a doctor offers, each shown as a tile with its
 * price, and reports the chosen index to a listener. onInit wires four tiles and hides the fourth.
 * setStatus then styles each tile as open or closed from the enabled and prices arrays and
 * preselects the first open one. Tile taps or selectByKey move the selection. The next button
 * closes the popup and passes selectedIndex to OnConsultTypeListener, unless no type is open.
 */
package com.app.ui.popupview;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.ui.activity.web.WebViewActivity;
import com.app.ui.bean.WebParams;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.NumberUtils;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

public class ConsultOptionPopupWindow extends BasePopupWindow implements View.OnClickListener {

    private TextView[] typeViews;
    private TextView hintTv;

    /**
     * Parallel arrays indexed like typeViews: enabled says which tiles can be chosen, and prices
     * holds each price as a string in hundredths of the displayed unit.
     */
    private boolean[] enabled;
    private String[] prices;
    /**
     * Index of the highlighted tile, or -1 when setStatus found no enabled entry.
     */
    private int selectedIndex;
    private int[] hintResIds;
    /**
     * True when at least one of the first three types is enabled; the next button refuses to
     * continue without it.
     */
    private boolean anyOpen;

    private OnConsultTypeListener l;

    public ConsultOptionPopupWindow(Activity a) {
        super(a);
    }

    @Override
    protected void onInit() {
        setContentLayout(R.layout.popup_view_option_doc_consult);

        typeViews = new TextView[4];
        enabled = new boolean[4];
        prices = new String[4];
        hintResIds = new int[]{R.string.consult_hint_1, R.string.consult_hint_2,
                R.string.consult_hint_3, R.string.consult_hint_4};

        findView(R.id.consult_next_tv).setOnClickListener(this);
        findView(R.id.hos_protocol_tv).setOnClickListener(this);
        typeViews[0] = (TextView) findView(R.id.consult_type_image_tv);
        typeViews[1] = (TextView) findView(R.id.consult_type_phone_tv);
        typeViews[2] = (TextView) findView(R.id.consult_type_video_tv);
        typeViews[3] = (TextView) findView(R.id.consult_type_team_tv);
        hintTv = (TextView) findView(R.id.consult_hint_tv);

        typeViews[0].setOnClickListener(this);
        typeViews[1].setOnClickListener(this);
        typeViews[2].setOnClickListener(this);
        typeViews[3].setOnClickListener(this);

        // 隐藏团队咨询
        typeViews[3].setVisibility(View.GONE);
    }

    /**
     * enabled and prices need at least three entries, since the first three are read. enabled may
     * have no more than four, since refreshSelection indexes typeViews and hintResIds with it.
     */
    public void setStatus(boolean[] enabled, String[] prices) {
        updateTypes(enabled, prices);
        refreshSelection();
    }

    private void updateTypes(boolean[] enabled, String[] prices) {
        this.enabled = enabled;
        this.prices = prices;

        String[] types = {"图文问诊", "电话问诊", "视频问诊"};
        anyOpen = false;
        for (int i = 0; i < types.length; i++) {
            boolean b = enabled[i];
            // anyOpen is reset on each setStatus and becomes true if any of these slots is
            // enabled.
            if (!anyOpen) {
                anyOpen = b;
            }

            int resId = b ? R.drawable.consult_dredge_true : R.drawable.consult_dredge_false;
            typeViews[i].setBackgroundResource(resId);
            typeViews[i].setTextColor(enabled[i] ? 0xFF333333 : 0xFF999999);

            String npr = prices[i];
            // Prices are divided by 100 before display, so "2500" shows as 25.0 followed by the
            // currency unit, and an unparsable price falls back to 0. Closed types show the
            // not-opened label instead of a price.
            String pr = b ? (NumberUtils.toDouble(npr, 0) / 100) +
                    "元" : "未开通";
            typeViews[i].setText(types[i] + "\n" + pr);
        }
    }

    private void refreshSelection() {
        // The first enabled type becomes the default selection and gets the highlighted style in
        // place of the one updateTypes just applied.
        selectedIndex = -1;
        // 设置默认选项
        for (int i = 0; i < enabled.length; i++) {
            if (enabled[i]) {
                selectedIndex = i;
                typeViews[i].setBackgroundResource(R.drawable.consult_dredge_option_true);
                typeViews[i].setTextColor(0xFFFFFFFF);
                break;
            }
        }
        // With nothing enabled, no tile is highlighted and the hint text is left as it was.
        if (selectedIndex == -1) return;
        hintTv.setText(activity.getString(hintResIds[selectedIndex],
                NumberUtils.toDouble(prices[selectedIndex], 0) / 100));
    }

    /**
     * Keys accepted by selectByKey, in the same order as the tiles, so a key's position is its
     * tile index.
     */
    String[] consultKeys = {"CONSULT_PIC", "CONSULT_PHONE", "CONSULT_VIDEO"};


    /**
     * Selects the tile for a key such as CONSULT_PHONE (index 1). Unknown keys are ignored, and
     * key must not be null because equals is called on it.
     */
    public void selectByKey(String key) {
        int p = -1;
        for (int i = 0; i < consultKeys.length; i++) {
            if (key.equals(consultKeys[i])) {
                p = i;
                break;
            }
        }
        if (p == -1) return;
        selectType(p);
    }

    private void selectType(int p) {
        // Disabled tiles can't be selected. enabled only changes through setStatus, which also
        // points selectedIndex at an enabled tile, so selectedIndex is a valid index whenever this
        // check passes.
        if (!enabled[p])
            return;
        // The previous tile goes back to the plain enabled look before the new one is highlighted,
        // so at most one tile shows as selected.
        typeViews[selectedIndex].setBackgroundResource(R.drawable.consult_dredge_true);
        typeViews[selectedIndex].setTextColor(0xFF333333);

        typeViews[p].setBackgroundResource(R.drawable.consult_dredge_option_true);
        typeViews[p].setTextColor(0xFFFFFFFF);

        hintTv.setText(activity.getString(hintResIds[p], NumberUtils.toDouble(prices[p], 0) / 100));

        selectedIndex = p;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hos_protocol_tv:
                WebParams webParams = new WebParams();
                // The protocol link opens the web screen with page type 3 and a fixed title.
                webParams.type = 3;
                webParams.title = "使用协议";
                ActivityNavigator.startActivity(WebViewActivity.class, webParams);
                break;
            case R.id.consult_next_tv:
                // If no type is open, the popup stays up and only a toast is shown. Otherwise it
                // closes before the listener gets the index.
                if (!anyOpen) {
                    ToastUtils.showToast("该医生没有开通【在线问诊】服务");
                    return;
                }
                dismiss();
                if (l != null) {
                    l.onSelected(selectedIndex);
                }
                break;
            case R.id.consult_type_image_tv:
                selectType(0);
                break;
            case R.id.consult_type_phone_tv:
                selectType(1);
                break;
            case R.id.consult_type_video_tv:
                selectType(2);
                break;
            case R.id.consult_type_team_tv:
                selectType(3);
                break;
        }
    }

    public void setListener(OnConsultTypeListener l) {
        this.l = l;
    }

    public interface OnConsultTypeListener {
        void onSelected(int type);
    }
}
