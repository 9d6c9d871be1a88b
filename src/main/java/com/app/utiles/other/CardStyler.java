/*
 * Builds a left-to-right two-color gradient background with rounded corners for a CardView. init
 * must run after AppInfo registration; until it runs the radius is 0 and corners stay square. For
 * density 2.0 the radius is 16 px.
 */
package com.app.utiles.other;

import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.CardView;

/**
 * 卡片的渐变背景
 */
public class CardStyler {

    private static float radius;

    /**
     * 按屏幕密度算出圆角
     */
    public static void init() {
        radius = AppInfo.getInstance().dipToPx(8);
    }

    /**
     * 从左到右由 startColor 渐变到 endColor
     */
    public static void setCardGradient(CardView cardView, int startColor, int endColor) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{startColor, endColor});
        drawable.setCornerRadius(radius);
        cardView.setBackground(drawable);
    }
}
