/*
 * Extends the single-finger detector to multi-touch by following one active pointer. Before
 * passing each event to BaseGestureDetector, it updates the active pointer id on down, up and
 * pointer-up actions. It then converts that id to an index, which the overridden getActiveX and
 * getActiveY read.
 */
package com.app.ui.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

import com.app.ui.view.photo.Compat;

/**
 * 多点触控手势
 */
@TargetApi(5)
public class MultiTouchGestureDetector extends BaseGestureDetector {

    /**
     * -1 means there is no active finger; activePointerIndex is recomputed from this id on every
     * event.
     */
    private int activePointerId;
    private int activePointerIndex;

    public MultiTouchGestureDetector(Context context) {
        super(context);
        activePointerId = -1;
        activePointerIndex = 0;
    }

    @Override
    float getActiveX(MotionEvent ev) {
        // If getX throws for this index, the first pointer's coordinate is used instead.
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception exceptione) {
            return ev.getX();
        }
    }

    @Override
    float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception exceptione) {
            return ev.getY();
        }
    }

    /**
     *  跟踪当前活动的手指，再交给单点手势处理
     */
    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        // Masking strips the pointer-index bits so that secondary-finger actions such as
        // ACTION_POINTER_UP are recognised.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = ev.getPointerId(0);
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                activePointerId = -1;
                break;
            }
            case MotionEvent.ACTION_UP: {
                //最后一个手指抬起，清除活动手指
                activePointerId = -1;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                //从动作中取出抬起手指的序号
                final int pointerIndex = Compat.getPointerIndex(ev.getAction());
                final int pointerId = ev.getPointerId(pointerIndex);
                //获取到抬起的手指id和最后一次获取到的手指id相同，则重新获取手指id，手指位置
                if (pointerId == activePointerId) {
                    // When the active finger lifts, another one takes over: a lifted index 0 hands
                    // over to index 1, and any other index hands over to 0. lastX and lastY move
                    // to that finger so the next move does not report the gap between the two
                    // fingers as a drag.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    lastX = ev.getX(newPointerIndex);
                    lastY = ev.getY(newPointerIndex);
                }
                break;
            }
        }

        // With no active finger, id 0 is looked up instead. findPointerIndex returns -1 when the
        // id is absent, and getActiveX and getActiveY then fall back to the first pointer.
        activePointerIndex = ev.findPointerIndex(activePointerId != -1 ? activePointerId : 0);
        try {
            // An IllegalArgumentException from the base handling is swallowed, and the event still
            // returns true.
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            return true;
        }
    }
}
