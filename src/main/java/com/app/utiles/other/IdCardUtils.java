/*
 * Reads Chinese resident ID numbers: validates the 18-character format and check character, and
 * derives age and gender from fixed character positions.
 */
package com.app.utiles.other;

import java.util.Calendar;

/**
 * 身份证号：校验、年龄、性别
 */
public class IdCardUtils {

    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK = "10X98765432";

    /**
     * 18 位：前 17 位数字，末位校验码正确（x 不分大小写）
     */
    public static boolean isIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHT[i];
        }
        // The weighted sum modulo 11 indexes CHECK; for example a sum of 189 leaves 2 and selects
        // 'X'. That character is compared with the last character after uppercasing it.
        return CHECK.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /**
     * 周岁，号码不足 14 位时为 0
     */
    public static int getAge(String id) {
        if (id == null || id.length() < 14) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        int year = NumberUtils.toInt(id.substring(6, 10));
        int monthDay = NumberUtils.toInt(id.substring(10, 14));
        int age = now.get(Calendar.YEAR) - year;
        // Today and the birth day are compared as MMDD numbers: for someone born on 0315, on March
        // 10 the value 310 is below 315, so the birthday has not come and one year is subtracted.
        if ((now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH) < monthDay) {
            age--;
        }
        return Math.max(age, 0);
    }

    /**
     * 第 17 位奇数为男，偶数为女
     */
    public static String getGender(String id) {
        if (id == null || id.length() < 17 || !Character.isDigit(id.charAt(16))) {
            return "";
        }
        return (id.charAt(16) - '0') % 2 == 1 ? "男" : "女";
    }
}
