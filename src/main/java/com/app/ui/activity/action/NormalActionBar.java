/*
 * Gives BaseBarActivity screens a standard title bar: back on the left, a title that can show a
 * doctor avatar, an action on the right and a close button. Every setContentView overload passes
 * action_bar_normal as the bar layout, so initView runs after the bar is inflated. initView finds
 * the bar views, hides them all and sets this activity as their click listener. Color setters
 * called before that are stored and applied in initView. Bar taps go to onBackBar, finish, option
 * or optionTitle, and any other id goes to onClick(int) for subclasses.
 */
package com.app.ui.activity.action;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.ui.empty.TextViewUtils;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.AvatarHelper;
import com.gj.eye.patient.R;
import com.retrofits.net.common.RequestBack;

/**
 * 普通标题栏：左边返回，中间标题（可带医生头像），右边操作
 */
public class NormalActionBar extends BaseBarActivity implements View.OnClickListener, RequestBack {

    private TextView leftTv;
    private TextView titleTv;
    private TextView rightTv;
    private TextView closeTv;
    private ImageView docIv;
    private View lineView;
    /** Colors kept until the bar views exist: left, title, right text and background */
    private int[] clors;

    /** 白底，深色文字，蓝色操作 */
    protected void setBarColor() {
        // Arguments are the left, title, right and background colors as ARGB ints, in
        // setViewColor's order.
        setViewColor(0xff333333, 0xff333333, 0xff3B9DFF, 0xffffffff);
    }

    /** 登录注册页：白底，文字都是深色 */
    protected void setBarColorLogin() {
        setViewColor(0xff333333, 0xff333333, 0xff333333, 0xffffffff);
    }

    /** 右边是删除操作：红色 */
    protected void setBarColorDel() {
        setViewColor(0xff333333, 0xff333333, 0xffff4859, 0xffffffff);
    }

    /**
     * Each overload adds action_bar_normal, so a subclass calls the plain setContentView and still
     * gets the bar.
     */
    @Override
    public void setContentView(int layoutResID, boolean isLoading) {
        super.setContentView(layoutResID, R.layout.action_bar_normal, isLoading);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The single-argument Activity overloads also get the bar, with no loading overlay.
        super.setContentView(layoutResID, R.layout.action_bar_normal, false);
    }

    @Override
    public void setContentView(View view, boolean isLoading) {
        super.setContentView(view, R.layout.action_bar_normal, isLoading);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view, R.layout.action_bar_normal, false);
    }

    /**
     * Called by BaseBarActivity.setContentView after the bar is inflated and ButterKnife is bound.
     * Every bar setter below needs this to have run, because the bar view fields are null before
     * it.
     */
    @Override
    protected void initView() {
        leftTv = (TextView) findViewById(R.id.bar_left_tv);
        titleTv = (TextView) findViewById(R.id.bar_title_tv);
        rightTv = (TextView) findViewById(R.id.bar_right_tv);
        closeTv = (TextView) findViewById(R.id.bar_close_tv);
        docIv = (ImageView) findViewById(R.id.bar_doc_iv);
        lineView = findViewById(R.id.bar_line);
        // Every bar view starts GONE; the setters decide which ones appear.
        leftTv.setVisibility(View.GONE);
        titleTv.setVisibility(View.GONE);
        rightTv.setVisibility(View.GONE);
        closeTv.setVisibility(View.GONE);
        docIv.setVisibility(View.GONE);
        leftTv.setOnClickListener(this);
        titleTv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        closeTv.setOnClickListener(this);
        // Colors set before the views existed are applied now.
        if (clors != null) {
            setViewColor(clors[0], clors[1], clors[2], clors[3]);
        }
    }

    private void setViewColor(int leftColor, int titleColor, int rightColor, int bgColor) {
        // barView is set when the bar is inflated and leftTv in initView. A call before both only
        // stores the colors, and the last such call wins.
        if (barView == null || leftTv == null) {
            clors = new int[]{leftColor, titleColor, rightColor, bgColor};
            return;
        }
        barView.setBackgroundColor(bgColor);
        leftTv.setTextColor(leftColor);
        // The close button uses the left color, so both items on the left match.
        closeTv.setTextColor(leftColor);
        titleTv.setTextColor(titleColor);
        rightTv.setTextColor(rightColor);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bar_left_tv:
                onBackBar();
                break;
            case R.id.bar_close_tv:
                finish();
                break;
            case R.id.bar_right_tv:
                option();
                break;
            case R.id.bar_title_tv:
                optionTitle();
                break;
            // Ids other than the four bar views, such as a submit button a subclass sets this
            // listener on.
            default:
                // Any view a subclass wires to this listener.
                onClick(v.getId());
                break;
        }
    }

    /** 左边返回按钮 */
    protected void onBackBar() {
        // The back arrow acts like the system back key, so an onBackPressed override also covers
        // it.
        onBackPressed();
    }

    /** 右边按钮 */
    protected void option() {
    }

    protected void onClick(int id) {
    }

    /** 点击标题 */
    protected void optionTitle() {
    }

    /** 返回按钮 */
    protected void setBarBack() {
        // Sets the back icon with empty text on the left view, then shows the view that initView
        // hid.
        TextViewUtils.setTextWithDrawable(leftTv, R.mipmap.back, "", 0);
        leftTv.setVisibility(View.VISIBLE);
    }

    /** 返回加关闭：网页里返回上一页，关闭直接退出 */
    protected void setBarBackClose() {
        setBarBack();
        // Close is shown next to back, so the screen can be left in one tap.
        closeTv.setVisibility(View.VISIBLE);
    }

    /**
     * 0 is left, 1 is title, 2 is right. Empty text hides the view.
     */
    protected void setBarTvText(int index, String text) {
        TextView tv = getTv(index);
        tv.setText(text);
        // Null or empty text hides the view, so passing "" removes a title or action set earlier.
        tv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    protected void setBarTvText(int index, String text, int color) {
        setBarTvText(index, text);
        // The color is set after the text, so it replaces the bar color for this one view. A later
        // setBarColor call would reset it.
        getTv(index).setTextColor(color);
    }

    private TextView getTv(int index) {
        switch (index) {
            case 0:
                return leftTv;
            case 1:
                return titleTv;
            // Any index other than 0 or 1 selects the right view, for example 2 or 7.
            default:
                return rightTv;
        }
    }

    /** 标题栏下的分隔线 */
    protected void setShowBarLine(boolean isShow) {
        lineView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /** 标题旁的医生头像，头像为空时按性别显示默认头像 */
    protected void setDocHead(boolean isShow, String docAvatar, String docGender) {
        docIv.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (isShow) {
            // Loads docAvatar into docIv. The placeholder is the default head that AvatarHelper
            // picks from docGender.
            ImageLoader.loadImage(this, docAvatar, AvatarHelper.getDocDefaultHead(docGender), docIv);
        }
    }

    /** 另一套网络回调的名字，同 onBack */
    @Override
    public void OnBack(int what, Object obj, String msg, String other) {
        // Both callback names end in onBack, so a subclass only overrides onBack.
        onBack(what, obj, msg, other);
    }
}
