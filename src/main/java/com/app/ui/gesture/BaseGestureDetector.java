/*
 * Tracks one finger and turns its movement into drag and fling callbacks on a GestureListener.
 * onTouchEvent keeps lastX, lastY and a dragging flag across a gesture. DOWN resets them and
 * starts a VelocityTracker; MOVE reports deltas once the finger has moved past the touch slop. UP
 * reports a fling when the release speed is high enough. Subclasses change which pointer is read
 * by overriding getActiveX and getActiveY. A listener must be set before a drag or fling is
 * reported, because listener is called directly.
 */
package com.app.ui.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import com.app.ui.log.LoggerHolder;

/**
 * 单点手势处理：手指按住拖动，以及快速松手后的滑屏
 */
public class BaseGestureDetector implements GestureDetector2 {
    /**
     * ViewConfiguration scales both values to the screen density, giving pixels per second for the
     * velocity and pixels for the slop.
     */
    final float minFlingVelocity;//最小的滑屏速率
    final float touchSlop;
    protected GestureListener listener;
    private VelocityTracker velocityTracker;
    /**
     * 手按住屏幕
     */
    private boolean dragging;
    /**
     * 手指拖动的点坐标
     */
    float lastX;
    /**
     * These are updated only when a drag step is reported, so each onDrag delta is measured from
     * the last reported point rather than from the previous event.
     */
    float lastY;

    public BaseGestureDetector(final Context context) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
    }

    /**
     * 获取手指按住屏幕的x坐标
     */
    float getActiveX(final MotionEvent ev) {
        return ev.getX();
    }

    /**
     * 获取手指按住屏幕的y坐标
     */
    float getActiveY(final MotionEvent ev) {
        return ev.getY();
    }

    @Override
    public void setListener(GestureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isScaling() {
        return false;
    }

    /**
     * 手指是否按住滑动
     */
    @Override
    public boolean isDragging() {
        return dragging;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                //获取VelocityTracker对象，并将触摸界面的滑动事件加入到VelocityTracker当中,并计算手指滑动单位速率
                velocityTracker = VelocityTracker.obtain();
                // If obtain returns null this branch only logs, and the later steps skip all
                // velocity work.
                if (null != velocityTracker) {
                    velocityTracker.addMovement(ev);
                } else {
                    LoggerHolder.getInstance().info("CupcakeGestureDetector", "Velocity tracker is null");
                }

                lastX = getActiveX(ev);
                lastY = getActiveY(ev);
                dragging = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                //触摸界面的滑动事件，超过一定大小后，表示用户手指按住滑动
                final float x = getActiveX(ev);
                final float y = getActiveY(ev);
                final float dx = x - lastX, dy = y - lastY;

                if (!dragging) {
                    // A drag starts once the straight-line distance from the last stored point
                    // reaches touchSlop. For example, dx 3 and dy 4 give 5, which starts a drag
                    // only if touchSlop is at most 5. Once true, dragging stays true until the
                    // next DOWN.
                    dragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                if (dragging) {
                    // The first reported delta includes the whole slop distance already travelled.
                    listener.onDrag(dx, dy);
                    lastX = x;
                    lastY = y;

                    // Only movements during a drag feed the tracker, so the fling speed ignores
                    // motion below the slop.
                    if (null != velocityTracker) {
                        velocityTracker.addMovement(ev);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                if (null != velocityTracker) {
                    // On cancel the tracker is recycled and cleared, so the gesture ends without a
                    // fling.
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (dragging) {
                    if (velocityTracker != null) {
                        lastX = getActiveX(ev);
                        lastY = getActiveY(ev);
                        velocityTracker.addMovement(ev);
                        // 计算手指滑动单位速率
                        velocityTracker.computeCurrentVelocity(1000);
                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();
                        // The faster axis decides, and velocities are negated before the call. For
                        // example, vX -1200 and vY 300 pass when minFlingVelocity is at most 1200,
                        // and onFling then receives 1200 and -300.
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            listener.onFling(lastX, lastY, -vX, -vY);
                        }
                    }
                }

                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }
        }
        // Returns true for every event, whatever its action.
        return true;
    }
}
