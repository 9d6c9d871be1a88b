/*
 * Holds a date with weekday and half-day text, and turns them into one display line that getTime
 * builds on first call and keeps in times. Jackson fills the public fields and skips unknown JSON
 * keys.
 */
package com.app.net.res.eye.ill;

import android.text.TextUtils;

import com.app.utiles.date.DateUtils;
import com.app.utiles.other.NumberUtils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IllAppointDateRes {

    public Date date;
    public String times;
    public String week;//星期

    public String ampm;//早或晚

    /**
     * Once times is non-empty it is returned as is, so later changes to date, week or ampm do not
     * show up. For date formatted by DATE_FORMAT, week "3" and ampm "上午", the result is "<date>
     * 周三    上午".
     */
    public String getTime() {
        if (!TextUtils.isEmpty(times)) {
            return times;
        }
        times = DateUtils.formatDate(date, DateUtils.DATE_FORMAT);
        String weekStr = "";
        // 1 is passed as the fallback value for week.
        int type = NumberUtils.toInt(week, 1);
        switch (type) {
            // Both 0 and 7 give Sunday, so either numbering of the week works. Any number outside
            // 0–7 leaves weekStr empty, but the spacing is still added.
            case 0:
            case 7:
                weekStr = "周日";
                break;
            case 1:
                weekStr = "周一";
                break;
            case 2:
                weekStr = "周二";
                break;
            case 3:
                weekStr = "周三";
                break;
            case 4:
                weekStr = "周四";
                break;
            case 5:
                weekStr = "周五";
                break;
            case 6:
                weekStr = "周六";
                break;
            default:
                break;
        }
        times += "    " + weekStr;
        if (!TextUtils.isEmpty(ampm)) {
            times += "    " + ampm;
        } else {
            times += "    " + DateUtils.formatTime(date);
        }
        return times;
    }
}
