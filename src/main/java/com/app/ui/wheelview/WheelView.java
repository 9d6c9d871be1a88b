/*
 * Vertical picker that lays out rows centred on currentItem, each row an adapter view with a fixed
 * height. Touch moves add up in dragY, and each full row height of drag steps the current item by
 * one through setCurrentItem. That call rebuilds the rows through updateItems and then notifies
 * the change listeners. Scroll listeners bracket every gesture. The wheel intercepts all touches,
 * so child rows never receive them. Setting a new adapter resets to item 0.
 */
package com.app.ui.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.app.ui.wheelview.adapters.AbstractWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择：显示当前项和上下各几项，上下拖动一行的高度换一项。
 * Rows are the adapter's item views; the middle one is the current item.
 */
public class WheelView extends LinearLayout {
    private AbstractWheelAdapter adapter;
    /**
     * Only half of this is used (visibleItems / 2), so the wheel always shows an odd count: 4
     * gives half 2 and five rows, the same as 5.
     */
    private int visibleItems = 5;
    private int currentItem;
    /**
     * A fixed 40dp in pixels; it is both the row height and the drag distance for one step.
     */
    private int itemHeight;
    private float lastY;
    /**
     * Signed drag not yet turned into steps; positive means the finger moved down.
     */
    private float dragY;
    /** item views of the rows, handed back to the adapter to refill */
    private View[] rowViews = new View[0];
    private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        updateItems();
    }

    public void setViewAdapter(AbstractWheelAdapter adapter) {
        this.adapter = adapter;
        // Drops the old adapter's views so they are never handed to the new adapter as
        // convertView.
        rowViews = new View[0];
        currentItem = 0;
        updateItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Out-of-range indexes are ignored. */
    public void setCurrentItem(int index) {
        // Asking for the index already shown is ignored too, so listeners hear only real changes.
        if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        // The rows are rebuilt before listeners run, so they see the new item in the middle.
        updateItems();
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, currentItem);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /** Rebuilds the rows around the current item; rows past either end stay empty. */
    private void updateItems() {
        // Every call detaches and re-adds all rows; the views themselves are reused through
        // rowViews.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int half = visibleItems / 2;
        // The array is replaced only when the row count changes, and a new array loses all
        // reusable views.
        if (rowViews.length != half * 2 + 1) {
            rowViews = new View[half * 2 + 1];
        }
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            View row;
            if (i < 0 || i >= adapter.getItemsCount()) {
                // A blank spacer keeps the current item in the middle row: with currentItem 0 and
                // five rows, the top two rows are blank.
                row = new View(getContext());
            } else {
                // k is the slot from the top, 0 to 2*half. With half 2 and currentItem 7, item 5
                // is in slot 0. A slot's view is refilled with whichever item lands there.
                int k = i - currentItem + half;
                row = rowViews[k] = adapter.getItem(i, rowViews[k], this);
                // The current item is drawn opaque and its neighbours half transparent.
                row.setAlpha(i == currentItem ? 1f : 0.5f);
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Taking every event sends all gestures to onTouchEvent, so rows never get their own
        // clicks.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragY = 0;
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingStarted(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                dragY += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down by a row shows the item above, up the item below.
                while (Math.abs(dragY) >= itemHeight) {
                    // With itemHeight 120px and a 250px drag down, the loop steps -1 twice and
                    // leaves dragY at 10.
                    int step = dragY > 0 ? -1 : 1;
                    dragY += step * itemHeight;
                    // At either end this step is ignored, but dragY has already been reduced, so
                    // drag past the end is dropped, not saved up.
                    setCurrentItem(currentItem + step);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingFinished(this);
                }
                break;
        }
        // Returning true after DOWN keeps the rest of the gesture coming here.
        return true;
    }
}
