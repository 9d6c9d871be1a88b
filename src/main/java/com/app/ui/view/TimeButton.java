/*
 * Each click asks the CodeRequestListener, and on true the button saves its text, colors and
 * background before switching to the counting look. onFinish later puts the saved state back.
 * While counting the button is disabled, so a second request cannot start mid-count. The timer is
 * cancelled when the view leaves the window, and then the restore does not run.
 */
package com.app.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 获取验证码按钮：点击后若 doCodeRequest 返回 true，倒计时 60 秒，期间不能再点
 */
public class TimeButton extends TextView implements View.OnClickListener {
    private static final int COUNT_DOWN_SECONDS = 60;
    private CodeRequestListener listener;
    private String countSuffix = "s";
    /**
     * Both stay 0 until setStyle is called. A color of 0 is fully transparent and
     * setBackgroundResource(0) removes the background, so setStyle belongs before the first click.
     */
    private int countColor;
    private int countBgRes;
    private CharSequence normalText;
    private ColorStateList normalColor;
    private Drawable normalBg;
    private CountDownTimer timer;

    public TimeButton(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    /**
     * While counting the button shows the seconds followed by countSuffix, in countColor on the
     * countBgRes background.
     */
    public void setStyle(String countSuffix, int countColor, int countBgRes) {
        this.countSuffix = countSuffix;
        this.countColor = countColor;
        this.countBgRes = countBgRes;
    }

    public void setListener(CodeRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener a click does nothing. With one, only a true return starts the count.
        if (listener != null && listener.doCodeRequest()) {
            startCountDown();
        }
    }

    private void startCountDown() {
        // Saved at every start, just before the look changes, so onFinish restores the state from
        // before the click.
        normalText = getText();
        normalColor = getTextColors();
        normalBg = getBackground();
        setEnabled(false);
        setTextColor(countColor);
        setBackgroundResource(countBgRes);
        // The total is computed as a long with one tick per 1000 ms. Integer division drops the
        // remainder, so 59,400 ms left shows as "59s" with the default suffix.
        timer = new CountDownTimer(COUNT_DOWN_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(millisUntilFinished / 1000 + countSuffix);
            }

            @Override
            public void onFinish() {
                setText(normalText);
                setTextColor(normalColor);
                setBackground(normalBg);
                setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops further ticks and the onFinish call, so the timer no longer touches the
        // detached view.
        if (timer != null) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }

    public interface CodeRequestListener {
        /** 发出获取验证码的请求；返回 true 开始倒计时 */
        boolean doCodeRequest();
    }
}
