/*
 * Formats and parses dates with SimpleDateFormat under Locale.CHINA, making a new formatter on
 * each call. Most of the constants are aliases of three base patterns. formatRecentTime picks a
 * pattern by comparing the calendar year and day of year with now. format, formatRecentTime,
 * formatDeadline and getAmPm return "" for a null date.
 */
package com.app.utiles.date;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtils {

    /**
     * Every alias below points at one of three base patterns, so editing a base pattern changes
     * all of its aliases.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_PATTERN = DATE_FORMAT;
    public static final String PATTERN_DATE = DATE_FORMAT;
    public static final String FORMAT_DATE = DATE_FORMAT;
    public static final String DEFAULT_FORMAT = DATE_FORMAT;
    public static final String RECORD_DATE_FORMAT = DATE_FORMAT;
    public static final String dateFormat = DATE_FORMAT;
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";
    public static final String DETAIL_PATTERN = DATE_TIME_PATTERN;
    public static final String FORMAT_SHOW_TIME = DATE_TIME_PATTERN;
    public static final String TIME_FORMAT = DATE_TIME_PATTERN;
    public static final String PAY_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_DISPLAY = "MM月dd日";
    public static final String FORMAT_MONTH_DAY = "MM-dd";
    public static final String FORMAT_MONTH_DAY_TIME = "MM-dd HH:mm";
    public static final String FORMAT_FILE_TIME = "yyyyMMddHHmmss";

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    public static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // A fresh instance on each call means no formatter is shared between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    public static String formatDate(Date date) {
        return format(date, DATE_FORMAT);
    }

    public static String formatTime(Date date) {
        return format(date, "HH:mm");
    }

    /**
     * 按 DATE_FORMAT 解析，失败返回 def
     */
    public static Date parse(String text, Date def) {
        try {
            // Null text also lands in the catch. The formatter is lenient and reads from the start
            // of the text, so trailing text is ignored and out-of-range fields roll over.
            return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).parse(text);
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * 今天显示时分，昨天显示“昨天”，今年显示月日，更早显示年月日
     */
    public static String formatRecentTime(Date date) {
        if (date == null) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        // Any other calendar year gets the full date, so a date late last year, seen early this
        // year, shows the full date rather than "昨天".
        if (now.get(Calendar.YEAR) != day.get(Calendar.YEAR)) {
            return format(date, DATE_FORMAT);
        }
        // Day 100 now and day 99 for the date gives 1, so "昨天". A future date this year gives a
        // negative number and falls through to month-day.
        int days = now.get(Calendar.DAY_OF_YEAR) - day.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return formatTime(date);
        }
        if (days == 1) {
            return "昨天";
        }
        return format(date, FORMAT_MONTH_DAY);
    }

    /**
     * 提问后 24 小时的截止时间
     */
    public static String formatDeadline(Date createTime) {
        if (createTime == null) {
            return "";
        }
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, added to the creation time.
        return format(new Date(createTime.getTime() + 24 * 60 * 60 * 1000L), FORMAT_MONTH_DAY_TIME);
    }

    public static String getAmPm(Date date) {
        if (date == null) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // AM covers 00:00 to 11:59.
        return c.get(Calendar.AM_PM) == Calendar.AM ? "上午" : "下午";
    }

    /**
     * 星期几的汉字：日、一 … 六
     */
    public static String getDayOfWeek(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so Monday is 2 and maps to WEEK[1],
        // "一".
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 今天之后第 day 天的此刻
     */
    public static Date getTomorrowTime(int day) {
        Calendar c = Calendar.getInstance();
        // Keeps the current time of day; 0 gives now and negative values go back.
        c.add(Calendar.DATE, day);
        return c.getTime();
    }
}
