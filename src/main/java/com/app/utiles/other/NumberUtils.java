/*
 * Lenient number parsing plus two decimal helpers. Every parser trims the input and returns the
 * default on null or malformed text, e.g. toInt(" 42 ") is 42 and toInt("4a") is 0.
 */
package com.app.utiles.other;

import java.math.BigDecimal;

/**
 * 字符串转数字，转换失败返回默认值
 */
public class NumberUtils {

    public static int toInt(String value) {
        return toInt(value, 0);
    }

    public static int toInt(String value, int def) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return def;
        }
    }

    public static long toLong(String value, long def) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return def;
        }
    }

    public static float toFloat(String value) {
        return toFloat(value, 0f);
    }

    public static float toFloat(String value, float def) {
        try {
            return Float.parseFloat(value.trim());
        } catch (Exception e) {
            return def;
        }
    }

    public static double toDouble(String value) {
        return toDouble(value, 0d);
    }

    public static double toDouble(String value, double def) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * 精确相加，避免 0.1 + 0.2 的误差
     */
    public static double addDoubles(double a, double b) {
        // BigDecimal.valueOf goes through the shortest decimal text of each double, so 0.1 + 0.2
        // returns 0.3 rather than 0.30000000000000004.
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    /**
     * 分转元，保留两位小数
     */
    public static String formatPercent(int fen) {
        // Example: 1234 fen gives "12.34" and 5 gives "0.05".
        return String.format("%.2f", fen / 100d);
    }
}
