/*
 * Builds a screen's custom action bar, with a left, title and right text view plus a tag view, on
 * top of the base bar activity. Each setContentView variant inflates the same bar layout, after
 * which initView looks up the views, hides them all, applies any colours saved in clors and wires
 * clicks. Colours set before the views exist are stored and replayed in initView. Clicks go to
 * back navigation, option() or the onClick(int) hook.
 */
package com.app.ui.activity.action;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.ui.empty.TextViewUtils;
import com.gj.eye.patient.R;

public class MeDocActionBar extends BaseBarActivity implements View.OnClickListener{

    /**标题左边按钮*/
    private TextView leftTv;
    /**标题*/
    private TextView titleTv;
    private TextView rightTv;
    private TextView meDocTagTv;
    /** Colors kept until the bar views exist: left, title, right text and background */
    private int[] clors;

    /**
     * Dark grey left and title text, blue right text, white background; if the bar views are not
     * found yet, these are held in clors until initView.
     */
    protected void setBarColor() {
        setViewColor(0xff333333, 0xff333333, 0xff3B9DFF, 0xffffffff);
    }

    /**
     * Every variant passes the me-doc bar layout to the base class; the overloads without isHome
     * pass false.
     */
    @Override
    public void setContentView(int layoutResID, boolean isHome) {
        super.setContentView(layoutResID, R.layout.action_bar_me_doc, isHome);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID, R.layout.action_bar_me_doc, false);
    }

    @Override
    public void setContentView(View contentView, boolean isHome) {
        super.setContentView(contentView, R.layout.action_bar_me_doc, isHome);
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView, R.layout.action_bar_me_doc, false);
    }

    @Override
    protected void initView() {
        this.leftTv = (TextView) this.findViewById(R.id.bar_left_tv);
        this.titleTv = (TextView) this.findViewById(R.id.bar_title_tv);
        this.rightTv = (TextView) this.findViewById(R.id.bar_right_tv);
        this.meDocTagTv = (TextView) this.findViewById(R.id.bar_doc_tag_tv);
        // All four views start hidden, and setBarTvText, setBarBack or setMeDocTag reveal them
        // later.
        this.leftTv.setVisibility(View.GONE);
        this.titleTv.setVisibility(View.GONE);
        this.rightTv.setVisibility(View.GONE);
        this.meDocTagTv.setVisibility(View.GONE);

        // Replays colours stored by an earlier setViewColor call, so the order of colour setup and
        // view lookup does not matter.
        setViewColor();
        setTvOnClick();
    }

    protected void setMeDocTag(boolean isVisible){
        int state = isVisible ? View.VISIBLE : View.GONE;
        this.meDocTagTv.setVisibility(state);
    }

    protected void actionBarHide(boolean isGone) {
        barView.setVisibility(isGone ? View.GONE : View.VISIBLE);
    }

    protected void setTvOnClick() {
        leftTv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        titleTv.setOnClickListener(this);
    }


    private void setViewColor() {
        if (clors == null)
            return;
        setViewColor(clors[0], clors[1], clors[2], clors[3]);
    }

    private void setViewColor(int textLeftColor, int textTitleColor, int textRightColor, int bgColor) {
        // If any needed view is still null, the four colours are stored in the same order as the
        // parameters and applied later by the no-argument overload.
        if (barView == null || this.leftTv == null || this.titleTv == null || this.rightTv == null) {
            clors = new int[4];
            clors[0] = textLeftColor;
            clors[1] = textTitleColor;
            clors[2] = textRightColor;
            clors[3] = bgColor;
            return;
        }
        barView.setBackgroundColor(bgColor);
        leftTv.setTextColor(textLeftColor);
        titleTv.setTextColor(textTitleColor);
        rightTv.setTextColor(textRightColor);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        onBarClick(viewId);
    }

    /**
     * The left view goes back, the right view calls option(), and any other id, including the
     * title, reaches the onClick(int) hook; both hooks do nothing here.
     */
    private void onBarClick(int viewId) {
        switch (viewId) {
            case R.id.bar_left_tv:// 左侧
                this.onBackPressed();
                break;
            case R.id.bar_right_tv:// 右侧
                option();
                break;
            default:
                onClick(viewId);
        }
    }


    protected void option() {
    }

    protected void onClick(int viewId) {
    }

    protected void setBarBack() {
        // Location 0 is the left view, given the back icon, empty text and zero padding, then
        // shown explicitly.
        this.setBarTvText(0, R.mipmap.back, "", 0);
        this.leftTv.setVisibility(View.VISIBLE);
    }

    protected void setBarTvText(int location, String text) {
        TextView tv = getTv(location);
        tv.setText(text);
        // Null or empty text hides the view, so passing "" removes a label.
        tv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    protected void setBarTvText(int location, int drawbleId, String text, int padding) {
        TextView tv = getTv(location);
        TextViewUtils.setTextWithDrawable(tv, drawbleId, text, padding);
    }

    /** 0 = left, 1 = title, 2 = right */
    private TextView getTv(int location) {
        // Any location other than 0, 1 or 2 returns null.
        TextView tv = null;
        switch (location) {
            case 0:
                tv = leftTv;
                break;
            case 1:
                tv = titleTv;
                break;
            case 2:
                tv = rightTv;
                break;
        }
        return tv;
    }

}
