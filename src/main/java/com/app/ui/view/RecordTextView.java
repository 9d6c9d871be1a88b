/*
 * Push-to-talk view. A press starts a SoundMeter recording named after the press time in
 * milliseconds. A release stops it and passes the file name and whole seconds to OnRecordListener,
 * and ACTION_CANCEL stops it the same way as a too-short recording. showRecording keeps the
 * selected state, label and popup in step with the recording.
 */
package com.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.app.utiles.other.ToastUtils;
import com.app.utiles.sound.SoundMeter;

/**
 * 按住录音：按下开始录音并显示录音提示，松开结束，把录音文件和秒数交给 OnRecordListener
 */
public class RecordTextView extends TextView {
    private View popupView;
    /**
     * A single SoundMeter serves every press, each time with a new name. fileName is read from it
     * right after stop.
     */
    private SoundMeter soundMeter = new SoundMeter();
    private long startTime;
    private OnRecordListener listener;

    public RecordTextView(Context context) {
        super(context);
    }

    public RecordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 录音时显示的提示 */
    public void setView(View popupView) {
        this.popupView = popupView;
    }

    public void setOnRecordListener(OnRecordListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only down, up and cancel are handled; moving the finger off the view does not stop the
        // recording. Returning true for every event keeps the whole gesture on this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTime = System.currentTimeMillis();
                soundMeter.start(String.valueOf(startTime));
                showRecording(true);
                break;
            case MotionEvent.ACTION_UP:
                showRecording(false);
                // The elapsed time is truncated: 1,900 ms gives 1 second and is kept, while 900 ms
                // gives 0 and counts as too short.
                int seconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
                // Under a second the recording is thrown away.
                soundMeter.stop(seconds < 1);
                if (seconds < 1) {
                    ToastUtils.showToast("录音时间太短");
                } else if (listener != null) {
                    listener.onRecorded(soundMeter.fileName, seconds);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                showRecording(false);
                soundMeter.stop(true);
                break;
        }
        return true;
    }

    private void showRecording(boolean isRecording) {
        setSelected(isRecording);
        setText(isRecording ? "松开 结束" : "按住 说话");
        if (popupView != null) {
            popupView.setVisibility(isRecording ? VISIBLE : GONE);
        }
    }

    public interface OnRecordListener {
        void onRecorded(String path, int seconds);
    }
}
