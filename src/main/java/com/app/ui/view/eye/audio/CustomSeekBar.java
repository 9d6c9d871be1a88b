/*
 * Audio progress bar that pairs a SeekBar with a label reading current/total as mm:ss. Every
 * constructor inflates the layout into this view and binds both children. setDuration sets the
 * maximum and the total text, then setProgress moves the thumb and rewrites the label. Both values
 * are in milliseconds.
 */
package com.app.ui.view.eye.audio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gj.eye.patient.R;

/**
 * 自定义的音频播发进度条
 *
 */

public class CustomSeekBar extends RelativeLayout {
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.seekbar_time_tv)
    TextView seekbarTimeTv;
    /**
     * Cached by setDuration and read by setProgress, so setDuration must run first.
     */
    private String totalTimeText;

    public CustomSeekBar(Context context) {
        super(context);
        initView(context);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.custom_seekbar, this);
        ButterKnife.bind(this, view);
    }

    /**
     * 设置当前进度时间
     */
    public void setProgress(int progress) {
        seekBar.setProgress(progress);
        String currentTime = formatTime(progress);
        seekbarTimeTv.setText(currentTime + "/" + totalTimeText);
    }

    /**
     * 设置音频总时长
     */
    public void setDuration(int duration) {
        seekBar.setMax(duration);
        totalTimeText = formatTime(duration);
        // The label resets to zero elapsed whenever a new duration is set.
        seekbarTimeTv.setText("00:00/" + totalTimeText);
    }

    public void setListener(SeekBar.OnSeekBarChangeListener listener) {
        seekBar.setOnSeekBarChangeListener(listener);
    }

    /**
     * Converts milliseconds to mm:ss and drops leftover milliseconds. Minutes are not wrapped at
     * 60, so 125000 gives 02:05 and 3725000 gives 62:05.
     */
    private String formatTime(int ms) {
        int time = ms / 1000;
        int sec = time % 60;// 秒
        int min = time / 60;
        String minString;
        String secString;
        // Single digits get a leading zero, so 7 becomes 07.
        if (min < 10) {
            minString = "0" + min+":";
        } else {
            minString = min + ":";
        }
        if (sec < 10) {
            secString = "0" + sec;
        } else {
            secString = sec + "";
        }
        return minString + secString;
    }
}
