/*
 * Implements ScrollerBase with the plain android.widget.Scroller, which has no over-scroll
 * support. Every method passes straight through to it, so scrolling stops at minX/maxX and
 * minY/maxY.
 */
package com.app.ui.scroller;

import android.content.Context;
import android.widget.Scroller;

/**
 * <p> 滚动管理类 </p> 
 */
public class ScrollerCompat extends ScrollerBase {
    private final Scroller scroller;

    public ScrollerCompat(final Context context) {
        scroller = new Scroller(context);
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, final int overX, final int overY) {
        // overX and overY are accepted to match the shared signature but dropped, because
        // Scroller.fling takes only the bounds.
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    @Override
    public void forceFinished(boolean finished) {
        scroller.forceFinished(finished);
    }

    @Override
    public boolean computeScrollOffset() {
        return scroller.computeScrollOffset();
    }

    @Override
    public boolean isFinished() {
        return scroller.isFinished();
    }

    @Override
    public int getCurrX() {
        return scroller.getCurrX();
    }

    @Override
    public int getCurrY() {
        return scroller.getCurrY();
    }

}
