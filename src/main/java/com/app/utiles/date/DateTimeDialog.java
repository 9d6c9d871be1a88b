/*
 * showDialog opens a date picker seeded from calendar. On a pick it stores the date, reports it
 * with the month shifted to 1–12, then opens the time picker, which stores and reports the hour
 * and minute. The Calendar lives as long as the instance, so each run starts from the last picked
 * moment unless setTime is called. Cancelling the date picker means the time picker never opens.
 */
package com.app.utiles.date;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * 先选日期再选时间；月份按 1-12 回调
 */
public class DateTimeDialog {

    private Activity activity;
    private DateSetListener listener;
    /**
     * Starts at the time of construction and is shared by both dialogs.
     */
    private final Calendar calendar = Calendar.getInstance();

    public interface DateSetListener {
        void onDateSet(int year, int month, int day);

        void onTimeSet(int hour, int minute);
    }

    public DateTimeDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Both dialogs are built on whichever activity is set when they open.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOnDateSetListener(DateSetListener listener) {
        this.listener = listener;
    }

    /**
     * 对话框打开时显示的时刻
     */
    public void setTime(long time) {
        calendar.setTimeInMillis(time);
    }

    public void showDialog() {
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // Calendar months are 0-based. Picking March stores 2 here and reports 3 to the
                // listener.
                calendar.set(year, month, day);
                if (listener != null) {
                    listener.onDateSet(year, month + 1, day);
                }
                // Opens only after the listener's onDateSet has returned.
                showTimeDialog();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showTimeDialog() {
        new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                if (listener != null) {
                    listener.onTimeSet(hour, minute);
                }
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }
}
