/*
 * Supplies a top bar with a back area, a title, right text, a right icon and right area, and a
 * separator line, plus an optional image background. The setContentView overloads pass the bar
 * layout to the base class. The (int, boolean) overload first tries to switch the status bar to
 * dark mode and records whether the base class should pad for its height. initView finds the views
 * and registers clicks, which onBarClick sends to the overridable hooks onBackBar, optionTitle,
 * option and onClick(int).
 */
package com.app.ui.activity.action;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.utiles.other.StatusBarHelper;
import com.gj.eye.patient.R;

public class VoiceActionBar extends BaseBarActivity implements View.OnClickListener {

    private RelativeLayout barRoot;
    private ImageView barRightIv;
    private ImageView leftIv;
    private RelativeLayout leftRl;
    private ImageView bgImg;
    private View line;
    private TextView barRightTv;
    private RelativeLayout barRightRl;
    private TextView titleTv;

    @Override
    public void setContentView(int layoutResID, boolean attachToRoot) {
        setStatusColor();
        super.setContentView(layoutResID, R.layout.action_bar_docknow, attachToRoot);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID, R.layout.action_bar_docknow, false);
    }

    @Override
    public void setContentView(View view, boolean attachToRoot) {
        super.setContentView(view, R.layout.action_bar_docknow, attachToRoot);
    }

    @Override
    protected View getBg() {
        if (getBgIcon() == 0) {
            return super.getBg();
        } else {
            bgImg = new ImageView(this);
            bgImg.setImageResource(getBgIcon());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    getBgHeight());
            bgImg.setLayoutParams(params);
            bgImg.setScaleType(ImageView.ScaleType.FIT_XY);
            FrameLayout fl = new FrameLayout(this);
            ViewGroup.LayoutParams vgParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            fl.setLayoutParams(vgParams);
            fl.setBackgroundColor(getResources().getColor(R.color.colorff));
            fl.addView(bgImg);
            return fl;
        }
    }

    private void setStatusColor() {
        // A non-zero result from StatusBarHelper.setDarkMode makes the status bar transparent and
        // turns on the height padding that setStatusHeightPadding reports.
        if (StatusBarHelper.setDarkMode(this) != 0) {
            statusTransparent();
            isSetStatusHeightPadding = true;
        }
    }

    /**
     * Stays false unless setStatusColor ran, which happens only through setContentView(int,
     * boolean).
     */
    boolean isSetStatusHeightPadding = false;

    @Override
    protected boolean setStatusHeightPadding() {
        return isSetStatusHeightPadding;
    }

    /**
     * Subclasses override this and getBgIcon to get the image background; 0 from getBgIcon means
     * no image.
     */
    protected int getBgHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getBgIcon() {
        return 0;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view, R.layout.action_bar_docknow, false);
    }

    @Override
    protected void initView() {
        barRoot = (RelativeLayout) findViewById(R.id.bar_root);
        leftIv = (ImageView) findViewById(R.id.bar_left);
        barRightIv = (ImageView) findViewById(R.id.bar_right_iv);
        titleTv = (TextView) findViewById(R.id.bar_title_tv);
        leftRl = (RelativeLayout) findViewById(R.id.bar_left_rl);
        line = findViewById(R.id.line);
        barRightTv = (TextView) findViewById(R.id.bar_right_tv);
        barRightRl = (RelativeLayout) findViewById(R.id.bar_right_rl);
        setTvOnClick();
    }


    protected void setTvOnClick() {
        leftRl.setOnClickListener(this);
        barRightRl.setOnClickListener(this);
        titleTv.setOnClickListener(this);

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
            case R.id.bar_left_rl:
                onBackBar();
                break;
            case R.id.bar_title_tv:
                optionTitle();
                break;
            case R.id.bar_right_rl:
                option();
                break;
            // Reached only for views a subclass registers with this listener, since setTvOnClick
            // covers just the back area, the title and the right area.
            default:
                onClick(viewId);
        }
    }

    protected void option() {
    }

    protected void optionTitle() {
    }

    protected void onClick(int viewId) {
    }

    /**
     * Kept separate from onBackPressed, so a subclass can change what the back area does without
     * overriding onBackPressed.
     */
    protected void onBackBar() {
        onBackPressed();
    }

    /***
     * 设置颜色
     */
    protected void setBarColor() {
        // Sets a plain background on the bar root and shows the separator line.
        barRoot.setBackgroundColor(0xffffffff);
        setShowBarLine(true);
    }

    /**
     * 设置返回bar 的分隔线
     */
    protected void setShowBarLine(boolean showLine) {
        line.setVisibility(showLine ? View.VISIBLE : View.GONE);
    }


    /**
     * Empty or null text hides the title; any other text shows it.
     */
    protected void setBarTvText(String centerTxt) {
        titleTv.setText(centerTxt);
        titleTv.setVisibility(TextUtils.isEmpty(centerTxt) ? View.GONE : View.VISIBLE);
    }


    protected void setBarRightTvText(String centerTxt) {
        barRightTv.setText(centerTxt);
        barRightTv.setVisibility(TextUtils.isEmpty(centerTxt) ? View.GONE : View.VISIBLE);
    }

    /**
     * Only shows the right icon; no method here hides it again.
     */
    protected void setRightIcon() {
        barRightIv.setVisibility(View.VISIBLE);
    }


}
