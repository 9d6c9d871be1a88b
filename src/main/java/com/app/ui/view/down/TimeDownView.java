/*
 * A text view that acts as a request-code button with a 60-second countdown, ticking once a
 * second. A click asks OnRequestCode to request the code, but only when no countdown is running;
 * starting the countdown is left to the caller through timeStart. Each colour and icon array holds
 * two entries: index 0 for the idle state and index 1 while counting. When the timer ends the view
 * returns to idle through timeRest and notifies OnCountDownListener.
 */
package com.app.ui.view.down;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.app.utiles.other.Logger;

public class TimeDownView extends TextView {

	private CountDown countDown;
	private boolean isRun;
	protected OnRequestCode onRequestCode;
	protected OnCountDownListener onCountDownListener;

	/**
	 * Chooses bgIcon over bgColors; whichever of setBgColors or setBgIcons was called last wins.
	 */
	private boolean isBgIcon;
	/**
	 * isStart and isEnd are set as a pair by setSatrtRest and setForbid, so at most one is true;
	 * timeRest reapplies that state.
	 */
	private boolean isStart = false;
	private boolean isEnd = false;

	private int[] stratbgIcon = { 0, 0 };
	private int[] stratbgColor = { 0, 0 };
	private int[] stratTextColor = { 0, 0 };
	private int[] textColors = { 0xff939699, 0xff939699 };
	private int[] bgColors = { 0xffffffff, 0xffffffff };
	private int[] bgIcon = { 0, 0 };

	public TimeDownView(Context context) {
		super(context);
		init();
	}

	public TimeDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		countDown = new CountDown(60000, 1000);
		setGravity(Gravity.CENTER);
		setOnClickListener(new OnClick());
		setTextSize(14f);
	}

	/**** 设置文字颜色{可点，不可点} ****/
	public void setTextColors(int[] color) {
		textColors = color;
	}

	/**** 设置背景颜色{可点，不可点} ****/
	public void setBgColors(int[] color) {
		isBgIcon = false;
		bgColors = color;
	}

	/**** 设置背景图标{可点，不可点} ****/
	public void setBgIcons(int[] icon) {
		isBgIcon = true;
		bgIcon = icon;
	}

	/**** 设置开始状态颜色 ****/
	public void setStartColor(int[] bgcolors, int[] textcolors) {
		stratbgColor = bgcolors;
		stratbgIcon = new int[] { 0, 0 };
		stratTextColor = textcolors;
	}

	/**** 设置开始状态图标和文字颜色 ****/
	public void setStartColorIcon(int[] bgicons, int[] textcolors) {
		stratbgIcon = bgicons;
		stratTextColor = textcolors;
		stratbgColor = new int[] { 0, 0 };
	}

	public void setSatrtRest() {
		// A zero entry means no override, so that attribute keeps its idle value.
		if (stratbgColor[0] != 0)
			setBackgroundColor(stratbgColor[0]);
		if (stratbgIcon[0] != 0)
			setBackgroundResource(stratbgIcon[0]);
		if (stratTextColor[0] != 0)
			setTextColor(stratTextColor[0]);
		isStart = true;
		isEnd = false;
	}

	public void setForbid() {
		if (stratbgColor[1] != 0)
			setBackgroundColor(stratbgColor[1]);
		if (stratbgIcon[1] != 0)
			setBackgroundResource(stratbgIcon[1]);
		if (stratTextColor[1] != 0)
			setTextColor(stratTextColor[1]);
		isEnd = true;
		isStart = false;
	}

	public void timeRest() {
		setText("获取验证码");
		setTextColor(textColors[0]);
		if (isBgIcon) {
			setBackgroundResource(bgIcon[0]);
		} else {
			setBackgroundColor(bgColors[0]);
		}
		// These run after the idle styling, so a start or forbidden style overrides it.
		if (isStart) {
			setSatrtRest();
		}
		if (isEnd) {
			setForbid();
		}
		isRun = false;
	}

	private void timeData(String data) {
		setTextColor(textColors[1]);
		if (isBgIcon) {
			setBackgroundResource(bgIcon[1]);
		} else {
			setBackgroundColor(bgColors[1]);
		}
		// With a listener set the text is not changed; the listener gets the seconds string to
		// show.
		if (onCountDownListener == null) {
			setText(data);
		} else {
			onCountDownListener.onTick(data);
		}
	}

	public void timeStart() {
		// The guard keeps a second call from restarting a running timer; onStart fires only on a
		// real start.
		if(!isRun){
			isRun = true;
			countDown.start();
			if(onCountDownListener!=null){
				onCountDownListener.onStart();
				Logger.log("---------------", "计时开始");
			}
		}
	}

	public void timeStop() {
		if(isRun){
			// Stopping does not call timeRest, so the view keeps the last tick's text and colours.
			countDown.cancel();
			isRun = false;
			Logger.log("---------------", "计时停止");
		}
	}

	/**** 获取状态是否在计时 ****/
	public boolean isRun() {
		return isRun;
	}

	/**** 请求验证码 ****/
	public void setOnRequestCode(OnRequestCode onRequestCode) {
		this.onRequestCode = onRequestCode;
	}

	/**** 计时监听 ****/
	public void setOnCountDownListener(OnCountDownListener onCountDownListener) {
		this.onCountDownListener = onCountDownListener;
	}

	public interface OnCountDownListener {
		void onStart();
		void onTick(String time);
		void onFinish();
	}

	public interface OnRequestCode {
		void doRequestCode(TimeDownView v);
		void onComplete(String... objs);
	}

	class OnClick implements OnClickListener {
		@Override
		public void onClick(View v) {
			if (!isRun && onRequestCode != null) {
				onRequestCode.doRequestCode(TimeDownView.this);
			}
		}
	}

	class CountDown extends CountDownTimer {
		public CountDown(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			isRun = false;
			timeRest();
			if (onCountDownListener != null) {
				onCountDownListener.onFinish();
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			String time = "";
			// Whole seconds are truncated and padded to two digits: 9500 ms gives 9 and shows 09,
			// 12000 ms shows 12.
			long seconds = millisUntilFinished / 1000;
			if (seconds < 10) {
				time += "0";
			}
			time += seconds;
			timeData(time);
		}
	}

}
