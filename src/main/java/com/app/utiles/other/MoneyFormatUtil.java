/*
 * Text formatting helpers for display: colored spans, a doctor name line, yuan amounts, masked
 * text, a phone pattern and HTML loading into the given WebView. buildSpanned is the shared base
 * that formatNameTitle and StringUtile build on.
 */
package com.app.utiles.other;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.tencent.smtt.sdk.WebView;

/**
 * 金额、手机号、彩色文字等显示格式
 */
public class MoneyFormatUtil {

    /**
     * 依次拼接 texts[i]，colors[i] 不为空时着色（如 "#333333"）
     */
    public static Spanned buildSpanned(String[] colors, String[] texts) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        for (int i = 0; i < texts.length; i++) {
            String text = texts[i] == null ? "" : texts[i];
            int start = sb.length();
            sb.append(text);
            // Colors beyond the array are skipped, empty text gets no span, and a color string
            // that Color.parseColor cannot read throws IllegalArgumentException.
            if (i < colors.length && !TextUtils.isEmpty(colors[i]) && text.length() > 0) {
                sb.setSpan(new ForegroundColorSpan(Color.parseColor(colors[i])), start, sb.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sb;
    }

    /**
     * 名字 + 职称 + 科室，后两者灰色
     */
    public static Spanned formatNameTitle(String name, String title, String dept) {
        StringBuilder rest = new StringBuilder();
        for (String s : new String[]{title, dept}) {
            if (!TextUtils.isEmpty(s)) {
                // Each present part gets two leading spaces: title "T" with a null dept gives "
                // T" in gray after the name.
                rest.append("  ").append(s);
            }
        }
        return buildSpanned(new String[]{"#333333", "#999999"}, new String[]{name, rest.toString()});
    }

    public static String formatLabelValue(String label, String value) {
        return label + "：" + (value == null ? "" : value);
    }

    /**
     * 金额（元）显示为 ¥0.00，字符串按数字解析
     */
    public static String format(Object money) {
        // A non-number is parsed from its text; null or unparsable input shows ¥0.00, and "12.5"
        // shows ¥12.50.
        double value = money instanceof Number ? ((Number) money).doubleValue()
                : NumberUtils.toDouble(String.valueOf(money), 0);
        return String.format("¥%.2f", value);
    }

    /**
     * 保留前 start 位和后 end 位，中间用 * 代替
     */
    public static String maskMiddle(String text, int start, int end) {
        if (text == null || text.length() <= start + end) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.substring(0, start));
        // One star per hidden character: "13812345678" with start 3 and end 4 gives 138****5678;
        // text no longer than start + end comes back unchanged.
        for (int i = start + end; i < text.length(); i++) {
            sb.append('*');
        }
        return sb.append(text.substring(text.length() - end)).toString();
    }

    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    public static void loadHtml(WebView webView, String html) {
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
