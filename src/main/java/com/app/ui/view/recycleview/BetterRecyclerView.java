package com.app.ui.view.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * RecyclerView inside a scrolling parent: it takes the gesture only once it moves more sideways
 * than up or down, so the parent keeps vertical scrolls.
 */
public class BetterRecyclerView extends RecyclerView {
    private float downX;
    private float downY;

    public BetterRecyclerView(Context context) {
        super(context);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_MOVE:
                return Math.abs(e.getX() - downX) > Math.abs(e.getY() - downY) && super.onInterceptTouchEvent(e);
            default:
                return super.onInterceptTouchEvent(e);
        }
    }
}
