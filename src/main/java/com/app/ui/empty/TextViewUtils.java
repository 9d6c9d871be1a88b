/*
 * Helpers for TextViews: setting text with one compound drawable on a chosen side, and measuring
 * text width in pixels so text over a limit can be cut down with a trailing ellipsis. ellipsize
 * uses measureTextWidth for every width check.
 */
package com.app.ui.empty;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.app.ui.activity.base.BaseApplication;

public class TextViewUtils 
{
    /**
     * Position picks the side: 0 left, 1 top, 2 right, 3 bottom. Any other value leaves the
     * existing drawables in place, and a resource id of 0 clears all four.
     */
    public static void setTextWithDrawable(TextView view, int drawableresid, String text, int position)
    {
        view.setText(text);
        if (drawableresid == 0)
        {
            view.setCompoundDrawables(null, null, null, null);
            return;
        }

        Drawable drawable = BaseApplication.context.getResources().getDrawable(drawableresid);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        switch(position)
        {
            case 0:
                view.setCompoundDrawables(drawable, null, null, null);
                break;
            case 1:
                view.setCompoundDrawables(null, drawable, null, null);
                break;
            case 2:
                view.setCompoundDrawables(null, null, drawable, null);
                break;
            case 3:
                view.setCompoundDrawables(null, null, null, drawable);
                break;
        }
    }

    public static void clearText(TextView view)
    {
        setTextWithDrawable(view, 0, "", 0);
    }

    /**
     * 测量文字的总长度
     * @param p 画笔
     * @param text 文字
     * @return int pix
     */
    public static int measureTextWidth(Paint p, String text)
    {
        if (null == text || text.length() <= 0)
        {
            return 0;
        }

        int len = text.length();

        float[] widths = new float[len];
        p.getTextWidths(text, widths);

        // Each character width is rounded up before summing, so widths 3.2 and 4.0 total 8, never
        // less than the exact width.
        int count = 0;
        for (int i = 0; i < len; i++)
            count += (int) Math.ceil(widths[i]);

        return count;
    }

    public static String ellipsize(int maxWidth, Paint p, String text)
    {
        if (TextUtils.isEmpty(text))
            return text;

        /*
         * 未超过最大宽度，无需剪切
         */
        int textLength = measureTextWidth(p, text);
        if (textLength <= maxWidth)
        {
            return text;
        }

        String mark = ".";

        String myMark = "...";

        int markw = measureTextWidth(p, mark);

        // First guess at the character count is how many dots fit: 50 px with a 5 px dot gives 10.
        // If the text is not longer than that, 3 characters are left for the ellipsis.
        int max = maxWidth / markw;

        int len = text.length();
        if (max >= len)
        {
            max = Math.max(len - myMark.length(), 0);
        }

        String newtext = text.substring(0, max);

        int width = measureTextWidth(p, newtext);
        if (width <= maxWidth)
        {
            // A cut that already fits is returned as is, without an ellipsis.
            return newtext;
        }
        else
        {
            /*
             * 末尾字符逐个替换为省略号，直到宽度不超过最大值，或只剩省略号
             */
            int n = 0;
            // Each pass drops one more character before the ellipsis. With max 10 it tries 7
            // characters plus the ellipsis, then 6, and stops when the width fits or no characters
            // would remain.
            String s = newtext.substring(0, Math.max(max - (n + myMark.length()), 0)) + myMark;
            width = measureTextWidth(p, s);

            while (width > maxWidth && max - (n + myMark.length()) > 0)
            {
                n++;
                s = newtext.substring(0, max - (n + myMark.length())) + myMark;
                width = measureTextWidth(p, s);
            }
            return s;
        }
    }
}
