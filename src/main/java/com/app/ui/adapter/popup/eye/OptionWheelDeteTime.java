/*
 * Keeps a year, month and day selection for three wheel pickers and supplies a number adapter and
 * an item listener for each wheel, keyed 1 for year, 2 for month and 3 for day. Selecting a year
 * or month recomputes the month's day count. When that count changes, the day is clamped, the
 * cached day adapter is dropped and OnDayNotify is called with 3, so the caller can fetch a
 * rebuilt day adapter through getAdapter(3).
 */
package com.app.ui.adapter.popup.eye;

import com.app.ui.view.eye.wheel.OnItemSelectedListener;
import com.app.utiles.other.Logger;
import com.app.utiles.other.NumberUtils;

import java.util.Arrays;
import java.util.List;

public class OptionWheelDeteTime {

    private int startY, endY;
    private int startM, endM;
    private int startD, endD;

    public int year, month, day;

    /**
     * month is taken zero-based and stored one-based; the year range spans 50 years on either side
     * of the given year.
     */
    public OptionWheelDeteTime(int year, int month, int day) {
        this.year = year;
        this.month = month+1;
        this.day = day;
        startY = year - 50;
        endY = year + 50;
        startM = 1;
        endM = 12;
        setD();

    }

    /**
     * Sets the day range for the current month: 31 for months in the first list, 30 for the
     * second, and for any other month 29 in a leap year or 28 otherwise, where a leap year divides
     * by 4 but not by 100, or divides by 400; e.g. a year divisible by 100 but not by 400 gets 28.
     */
    private void setD() {
        String month_big[] = {"1", "3", "5", "7", "8", "10", "12"};
        String mouth_little[] = {"4", "6", "9", "11"};
        List<String> monthList_big = Arrays.asList(month_big);
        List<String> mouthList_little = Arrays.asList(mouth_little);
        if (monthList_big.contains(String.valueOf(month))) {
            startD = 1;
            endD = 31;
        } else if (mouthList_little.contains(String.valueOf(month))) {
            startD = 1;
            endD = 30;
        } else if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
            startD = 1;
            endD = 29;
        } else {
            startD = 1;
            endD = 28;
        }
    }

    /**
     * Does nothing without a registered OnDayNotify, so the day range then stays as first
     * computed; e.g. with day 31, a switch to month 4 sets endD to 30 and day to 30.
     */
    private void dayDataChange(){
        if(onDayNotify!=null){
            int endDType = endD;
            setD();
            if(endDType!=endD){
                if(day>endD)day = endD;
                dayAdapter = null;
                onDayNotify.onDayNotify(3);
            }
        }
    }

    private OnDayNotify onDayNotify;

    public void setOnDayNotify(OnDayNotify onDayNotify) {
        this.onDayNotify = onDayNotify;
    }

    private OptionTimeDataAdapter yearAdapter, monthAdapter, dayAdapter;

    // type: 1 = year, 2 = month, 3 = day
    public OptionTimeDataAdapter getAdapter(int type) {
        OptionTimeDataAdapter adapter = null;
        switch (type) {
        case 1:
            if (yearAdapter == null) {
                yearAdapter = new OptionTimeDataAdapter();
                yearAdapter.setNumber(startY, endY);
            }
            adapter = yearAdapter;
            break;
        case 2:
            if (monthAdapter == null) {
                monthAdapter = new OptionTimeDataAdapter();
                monthAdapter.setNumber(startM, endM);
            }
            adapter = monthAdapter;
            break;
        case 3:
            if (dayAdapter == null) {
                dayAdapter = new OptionTimeDataAdapter();
                dayAdapter.setNumber(startD, endD);
            }
            adapter = dayAdapter;
            break;

        default:
            break;
        }
        return adapter;
    }

    public SelectedListener getListener(int type) {

        return new SelectedListener(type);
    }

    public class SelectedListener implements OnItemSelectedListener {
        public int type;

        public SelectedListener(int type) {
            this.type = type;
        }

        @Override
        public void onItemSelected(int index, String item) {

            Logger.log("时间", item);
            switch (type) {
            case 1:
                year = NumberUtils.toInt(item);
                dayDataChange();
                break;
            case 2:
                month = NumberUtils.toInt(item);
                dayDataChange();
                break;
            case 3:
                day = NumberUtils.toInt(item);
                break;

            default:
                break;
            }

        }
    }

    public interface OnDayNotify{
        void onDayNotify(int type);
    }

}
