/*
 * Draws a vertical picker of adapter items and turns it by touch. Drags add to totalScrollY
 * directly. On release, smoothScroll starts a ScrollTask that moves the remainder to the nearest
 * item. flingBy starts a FlingTask instead. Both tasks run on one shared Timer with a 10 ms
 * period, and each new scroll first calls cancelScroll, so only one task runs at a time. onDraw
 * turns totalScrollY into the centre item and stores it in selectedItem, so getCurrentItem follows
 * the last drawn frame.
 */
package com.app.ui.view.eye.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 滚轮：上下拖动或甩动换项，停下时对齐到一项并回调 OnItemSelectedListener。
 * totalScrollY is how far the wheel has turned from initPosition, in pixels; FlingTask and
 * ScrollTask move it on a timer and ask the handler to redraw.
 */
public class WheelCustomView extends View {
    private static final int VISIBLE_ITEMS = 5;
    final Handler handler = new WheelHandler(this);
    int totalScrollY;
    boolean isLoop = true;
    /**
     * 2.2 times the 16sp text size; the view is five of these tall.
     */
    float itemHeight;
    /**
     * Item shown when totalScrollY is 0; setCurrentItem resets both together.
     */
    int initPosition;
    OnItemSelectedListener onItemSelectedListener;
    WheelListener wheelListener;
    private WheelInterface adapter;
    private String label = "";
    private int selectedItem;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GestureDetector gestureDetector;
    private Timer timer;
    private TimerTask task;
    private float lastY;

    public WheelCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = paint.getTextSize() * 2.2f;
        gestureDetector = new GestureDetector(context, new FlingGestureListener(this));
    }

    public void setWheelInterface(WheelInterface adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setCyclic(boolean isLoop) {
        this.isLoop = isLoop;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCurrentItem(int index) {
        // Makes index the new anchor and clears the turn, so drawing restarts from it.
        initPosition = index;
        selectedItem = index;
        totalScrollY = 0;
        invalidate();
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public int getCurrentItem() {
        return selectedItem;
    }

    /** 当前项的文字 */
    public String getCurrentTag() {
        // Needs an adapter; selectedItem is set in onDraw, so it reflects the last drawn frame.
        return adapter.getItem(selectedItem);
    }

    void cancelScroll() {
        // Only the task is cancelled; the Timer is kept for the next scroll.
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    void flingBy(float velocityY) {
        cancelScroll();
        task = new FlingTask(this, velocityY);
        if (timer == null) {
            timer = new Timer();
        }
        // Runs every 10 ms on the Timer's own thread, not the UI thread.
        timer.schedule(task, 0, 10);
    }

    /** Turns to the nearest whole item. */
    void smoothScroll(int mode) {
        cancelScroll();
        // Position inside the current item, folded into 0..itemHeight even when totalScrollY is
        // negative: with itemHeight 44, totalScrollY -10 gives -10, then 34.
        int offset = (int) (((totalScrollY % itemHeight) + itemHeight) % itemHeight);
        // Past half an item it rolls on to the next one, otherwise back: offset 34 moves +10,
        // offset 6 moves -6.
        int distance = offset > itemHeight / 2 ? (int) (itemHeight - offset) : -offset;
        task = new ScrollTask(this, distance);
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(task, 0, 10);
    }

    void notifyItemSelected() {
        if (onItemSelectedListener != null) {
            // Posted 200 ms later on the UI thread.
            postDelayed(new WheelOnItemSelectedRunnable(this), 200);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelScroll();
        // Nulled as well as cancelled, since a cancelled Timer can't schedule again; flingBy and
        // smoothScroll then make a new one.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is fixed at five items, whatever the parent offers.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (itemHeight * VISIBLE_ITEMS));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int turned = (int) (totalScrollY / itemHeight);
        // Example: count 10, initPosition 8 and totalScrollY three items down give 11, shown as 1
        // when looping or clamped to 9 otherwise.
        int current = initPosition + turned % count;
        current = isLoop ? (current % count + count) % count : Math.max(0, Math.min(count - 1, current));
        selectedItem = current;
        // Fraction of an item already turned, drawn as an upward shift of every row.
        float shift = totalScrollY % itemHeight;
        float centerY = getHeight() / 2f;
        // Half of ascent plus descent, subtracted so the text is centred on y rather than sitting
        // on it.
        float baseline = (paint.descent() + paint.ascent()) / 2;
        // Seven rows, from -3 to 3: one extra above and below the five visible, for rows that are
        // partly scrolled in.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = current + i;
            if (isLoop) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - shift - baseline;
            paint.setColor(i == 0 ? 0xff333333 : 0xffaaaaaa);
            // The label is appended only to the centre item.
            String text = adapter.getItem(index) + (i == 0 ? label : "");
            canvas.drawText(text, getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events the gesture detector takes are not also treated as a drag.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelScroll();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up increases totalScrollY and brings later items to the
                // centre.
                totalScrollY += (int) (lastY - event.getRawY());
                lastY = event.getRawY();
                if (!isLoop) {
                    // Keeps the turn within the list: count 10, initPosition 3 and itemHeight 40
                    // allow -120 to 240.
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    totalScrollY = (int) Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            default:
                // Up, cancel and any other action snap to the nearest whole item.
                smoothScroll(0);
                break;
        }
        return true;
    }
}
