/*
 * Provides a top bar with left, title and right text, plus a message area with a count badge, for
 * activities that extend it. Every setContentView overload passes the bar layout to the base
 * class. initView then finds the views, hides the three texts, applies any cached colours,
 * registers this class as the click listener and clears the count. onBarClick routes clicks by
 * view id to option, onBackPressed or the onClick(int) hook that subclasses override. Colours
 * requested before the views exist are kept in clors and applied from initView.
 */
package com.app.ui.activity.action;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.ui.empty.TextViewUtils;
import com.app.utiles.other.NumberUtils;
import com.gj.eye.patient.R;

public class MainActionBar extends BaseBarActivity implements View.OnClickListener {

    private TextView leftTv;
    private TextView titleTv;
    private TextView barRightTv;
    private View msgLayout;
    private TextView msgCountTv;

    /**
     * Both palettes use the same left and right text colours; they differ only in title colour and
     * background.
     */
    protected void setBarColor() {
        setViewColor(0xff333333, 0xff333333, 0xff3B9DFF, 0xffffffff);
    }

    protected void setMeBarColor() {
        setViewColor(0xff333333, 0xffffffff, 0xff3B9DFF, 0xff057BFE);
    }

    @Override
    public void setContentView(int layoutResID, boolean attachToRoot) {
        super.setContentView(layoutResID, R.layout.action_bar_main, attachToRoot);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID, R.layout.action_bar_main, false);
    }

    @Override
    public void setContentView(View view, boolean attachToRoot) {
        super.setContentView(view, R.layout.action_bar_main, attachToRoot);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view, R.layout.action_bar_main, false);
    }

    @Override
    protected void initView() {
        leftTv = (TextView) findViewById(R.id.bar_left_tv);
        titleTv = (TextView) findViewById(R.id.bar_title_tv);
        barRightTv = (TextView) findViewById(R.id.bar_right_tv);
        msgLayout = findViewById(R.id.action_msg_ll);
        msgCountTv = (TextView) findViewById(R.id.action_count_tv);

        leftTv.setVisibility(View.GONE);
        titleTv.setVisibility(View.GONE);
        barRightTv.setVisibility(View.GONE);

        setViewColor();
        setTvOnClick();
        // Starting from zero hides the count badge until a subclass sets a real count.
        setMsgCount(0);
    }

    protected void setTvOnClick() {
        leftTv.setOnClickListener(this);
        titleTv.setOnClickListener(this);
        barRightTv.setOnClickListener(this);
        msgLayout.setOnClickListener(this);
    }

    /**
     * Holds the left, title, right and background colours, in that order, when setViewColor was
     * called before barView, leftTv or titleTv existed; it is null when nothing is pending.
     */
    private int clors[];

    /**
     * 设置字体颜色
     */
    private void setViewColor() {
        if (clors == null) return;
        setViewColor(clors[0], clors[1], clors[2], clors[3]);
    }

    /**
     * 设置字体颜色
     */
    private void setViewColor(int leftTextColor, int titleTextColor, int barRightTextColor,
                              int bgRolor) {
        // Without the views there is nothing to colour yet, so the values are saved for the
        // no-argument setViewColor that initView calls.
        if (barView == null || leftTv == null || titleTv == null) {
            clors = new int[4];
            clors[0] = leftTextColor;
            clors[1] = titleTextColor;
            clors[2] = barRightTextColor;
            clors[3] = bgRolor;
        } else {
            barView.setBackgroundColor(bgRolor);
            leftTv.setTextColor(leftTextColor);
            titleTv.setTextColor(titleTextColor);
            barRightTv.setTextColor(barRightTextColor);
        }
    }

    @Override
    public void onClick(View view) {
        onBarClick(view.getId());
    }

    /**
     * Toggles the whole message area; the count badge inside keeps the visibility that setMsgCount
     * gave it.
     */
    protected void showMsgLayout(boolean showMsgCount) {
        int visible = showMsgCount ? View.VISIBLE : View.GONE;
        msgLayout.setVisibility(visible);
    }

    public void setMsgCount(String count) {
        // Parses through NumberUtils.toInt with 0 as its second argument, then uses the int
        // overload, so the zero rule there applies.
        setMsgCount(NumberUtils.toInt(count, 0));
    }

    public void setMsgCount(int msgCount) {
        // Zero hides the badge; other values show their text, so 12 shows "12".
        if (0 == msgCount) {
            msgCountTv.setVisibility(View.GONE);
        } else {
            msgCountTv.setText(String.valueOf(msgCount));
            msgCountTv.setVisibility(View.VISIBLE);
        }
    }

    protected void showOption(boolean isShow) {
        int visible = isShow ? View.VISIBLE : View.GONE;
        barRightTv.setVisibility(visible);
    }

    /**
     * 全部点击事件
     */
    private void onBarClick(int viewId) {
        switch (viewId) {
            // The message area and the right text both lead to the same option hook.
            case R.id.action_msg_ll:
            case R.id.bar_right_tv:
                option();
                break;
            case R.id.bar_left_tv:
                onBackPressed();
                break;
            // Of the registered views only the title reaches here, unless a subclass registers
            // this listener on more views; the id goes to the onClick(int) hook.
            default:
                onClick(viewId);
                break;
        }
    }

    protected void option() {
    }

    /**
     * Overloads onClick(View) by parameter type; the View version calls onBarClick, which calls
     * this one only for ids it does not handle itself.
     */
    protected void onClick(int viewId) {
    }

    /**
     * 设置返回效果
     */
    protected void setBarBack() {
        setBarTvText(0, R.mipmap.back, "", 0);
        leftTv.setVisibility(View.VISIBLE);
    }

    /**
     * 设置控件信息
     */
    protected void setBarTvText(int index, int leftImgId, String txt, int drawablePadding) {
        TextView tv = getTv(index);
        TextViewUtils.setTextWithDrawable(tv, leftImgId, txt, drawablePadding);
    }

    /**
     * Empty or null text hides the view, so passing "" is how a subclass removes the title or the
     * right text.
     */
    protected void setBarTvText(int index, String centerTxt) {
        TextView tv = getTv(index);
        tv.setText(centerTxt);
        tv.setVisibility(TextUtils.isEmpty(centerTxt) ? View.GONE : View.VISIBLE);
    }

    /**
     * Index 0 is the left text, 1 the title and 2 the right text; any other index returns null, so
     * callers of setBarTvText must pass 0, 1 or 2.
     */
    private TextView getTv(int index) {
        TextView tv = null;

        switch (index) {
            case 0:
                tv = leftTv;
                break;
            case 1:
                tv = titleTv;
                break;
            case 2:
                tv = barRightTv;
                break;
        }

        return tv;
    }
}
