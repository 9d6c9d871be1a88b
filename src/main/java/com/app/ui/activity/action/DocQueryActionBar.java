/*
 * Builds a top bar with a hidden back button, an unread badge and three tabs for activities that
 * extend it. initView looks up the views, registers the three tab containers with onClick, applies
 * any cached colours and selects the first tab. Later taps flow through onBarClick into
 * onTabChange, which moves the tab highlight and tells subclasses about the change through
 * onSelectPager. indexPager holds the selected tab and starts at -1, before any tab is chosen.
 */
package com.app.ui.activity.action;

import android.view.View;
import android.widget.TextView;

import com.app.ui.empty.TextViewUtils;
import com.gj.eye.patient.R;

public class DocQueryActionBar extends BaseBarActivity implements View.OnClickListener {

    private TextView leftTv;
    private TextView unreadTv;
    /**
     * Index i in tabValue and tabIndicator refers to the same tab, so both arrays must stay length
     * 3 and in the same order.
     */
    private TextView[] tabValue = new TextView[3];
    private TextView[] tabIndicator = new TextView[3];
    private int indexPager = -1;

    protected void setBarColor() {
        setViewColor(0xff333333, 0xffffffff);
    }

    @Override
    public void setContentView(int layoutResID, boolean attachToRoot) {
        super.setContentView(layoutResID, R.layout.action_bar_doc_query, attachToRoot);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID, R.layout.action_bar_doc_query, false);
    }

    @Override
    protected void initView() {
        unreadTv = (TextView) findViewById(R.id.unread_tv);
        leftTv = (TextView) findViewById(R.id.bar_left_tv);
        leftTv.setVisibility(View.GONE);

        tabValue[0] = (TextView) findViewById(R.id.tab_value_1_tv);
        tabValue[1] = (TextView) findViewById(R.id.tab_value_2_tv);
        tabValue[2] = (TextView) findViewById(R.id.tab_value_3_tv);

        tabIndicator[0] = (TextView) findViewById(R.id.tab_line_1_tv);
        tabIndicator[1] = (TextView) findViewById(R.id.tab_line_2_tv);
        tabIndicator[2] = (TextView) findViewById(R.id.tab_line_3_tv);

        findViewById(R.id.tab_1_rl).setOnClickListener(this);
        findViewById(R.id.tab_2_rl).setOnClickListener(this);
        findViewById(R.id.tab_3_rl).setOnClickListener(this);

        setViewColor();
        setTvOnClick();
        // Selects tab 0 at startup; because indexPager is still -1, onSelectPager is not called
        // for this first selection.
        onBarClick(R.id.tab_1_rl);
    }

    protected void setTvOnClick() {
        leftTv.setOnClickListener(this);
    }

    /**
     * Holds the left text colour, then the background colour, when setViewColor runs before the
     * views exist; it stays null otherwise, so the no-argument setViewColor then does nothing.
     */
    private int clors[];

    /**
     * 设置字体颜色
     */
    private void setViewColor() {
        if (clors == null) return;
        setViewColor(clors[0], clors[1]);
    }

    /**
     * 设置字体颜色
     */
    private void setViewColor(int leftTextColor, int bgRolor) {
        if (barView == null || leftTv == null) {
            clors = new int[2];
            clors[0] = leftTextColor;
            clors[1] = bgRolor;
        } else {
            barView.setBackgroundColor(bgRolor);
            leftTv.setTextColor(leftTextColor);
        }
    }

    @Override
    public void onClick(View view) {
        onBarClick(view.getId());
    }

    /**
     * 全部点击事件
     */
    private void onBarClick(int viewId) {
        switch (viewId) {
            case R.id.bar_left_tv:
                onBackPressed();
                break;
            case R.id.tab_1_rl: {
                onTabChange(0);
            }
            break;
            case R.id.tab_2_rl: {
                onTabChange(1);
            }
            break;
            case R.id.tab_3_rl: {
                onTabChange(2);
            }
            break;
        }
    }

    protected void onSelectPager(int index) {

    }

    protected void onTabChange(int index) {
        // Tapping the tab that is already selected does nothing, so onSelectPager fires only on a
        // real change.
        if (indexPager == index) {
            return;
        }

        for (int i = 0; i < tabValue.length; i++) {
            boolean isSelect = i == index;
            tabValue[i].setSelected(isSelect);
            tabIndicator[i].setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);
        }

        // Example: startup selects 0 without a callback; a tap on the third tab then calls
        // onSelectPager(2) and sets indexPager to 2.
        if (indexPager == -1) {
            indexPager = index;
        } else {
            onSelectPager(index);
            indexPager = index;
        }
    }


    protected void setBarBack() {
        // Puts the back icon on the left text with empty text and zero padding, then makes it
        // visible; its clicks reach onBackPressed through onBarClick.
        TextViewUtils.setTextWithDrawable(leftTv, R.mipmap.back, "", 0);
        leftTv.setVisibility(View.VISIBLE);
    }

    protected void setUnresd(int unread) {
        // Zero hides the badge; any other value, including a negative one, is shown as its decimal
        // text, so 5 shows "5".
        int visible = 0 == unread ? View.GONE : View.VISIBLE;
        unreadTv.setVisibility(visible);
        if (0 == unread) {
            return;
        }
        unreadTv.setText(unread + "");
    }
}
