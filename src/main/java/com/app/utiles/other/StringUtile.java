/*
 * Builds a title in dark gray with the author on a new line in lighter gray; a null author leaves
 * only the title.
 */
package com.app.utiles.other;

import android.text.Spanned;

/**
 * 文章标题 + 作者
 */
public class StringUtile {

    public static Spanned getArticle(String title, String author) {
        return MoneyFormatUtil.buildSpanned(new String[]{"#333333", "#999999"},
                new String[]{title, author == null ? "" : "\n" + author});
    }
}
