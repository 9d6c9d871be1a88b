/*
 * Gives a ViewPager one fixed paging time. attach swaps this Scroller into the pager, and
 * startScroll then replaces every requested duration with scrollDuration, 500 ms by default.
 */
package com.app.ui.view.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.app.utiles.other.Logger;

import java.lang.reflect.Field;

/**
 * 控制 ViewPager 翻页速度：attach 之后每次翻页都用 setScrollDuration 给的时长
 */
public class ViewPagerScroller extends Scroller {
    private int scrollDuration = 500;

    public ViewPagerScroller(Context context) {
        super(context, new DecelerateInterpolator());
    }

    public void setScrollDuration(int duration) {
        this.scrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration the pager asks for is dropped here.
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    /** Puts this scroller in place of the pager's own one. */
    public void attach(ViewPager pager) {
        try {
            // Reflection on the support pager's private field; if it is missing, the error is
            // logged and the pager keeps its own scroller.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(pager, this);
        } catch (Exception e) {
            Logger.log("ViewPagerScroller", e.getMessage());
        }
    }
}
