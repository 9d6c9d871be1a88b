/*
 * Changes how an AppBarLayout responds to nested scrolling inside a CoordinatorLayout. A nested
 * fling sets a flag that holds back the superclass's stop handling until the first non-touch
 * pre-scroll arrives. The stop reported between the fling and that pre-scroll therefore never
 * reaches the superclass. On touch-down, the behavior reads a scroller field by reflection from
 * the class two levels above and aborts whatever animation that scroller is running.
 */
package com.app.ui.view.behavior;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.lang.reflect.Field;

/**
 * 自定义AppBarLayout.Behavior：fling 过程中不结束嵌套滑动，按下时终止父类 mScroller 的惯性滚动
 */
public class CustomBehavior extends AppBarLayout.Behavior {
    /**
     * True from a nested fling until the next non-touch pre-scroll.
     */
    private boolean isFlinging = false;

    public CustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No-argument form for creating the behavior in code instead of from layout attributes.
     */
    public CustomBehavior() {

    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        // Skipped while flinging, so a stop that arrives between onNestedFling and the first
        // TYPE_NON_TOUCH pre-scroll never reaches the superclass.
        if (!isFlinging) {
            super.onStopNestedScroll(coordinatorLayout, child, target, type);
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // The first non-touch pre-scroll clears the flag, so every later stop passes through to
        // the superclass.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            isFlinging = false;
        }
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        isFlinging = true;
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    /**
     * 按下时通过反射取得父类的 mScroller 并终止其动画
     */
    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Object mScroller = getSuperSuperField(this, "mScroller");
            if (mScroller != null && mScroller instanceof OverScroller) {
                ((OverScroller) mScroller).abortAnimation();
            }
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    private Object getSuperSuperField(Object object, String name) {
        Object result = null;
        try {
            // Levels are counted from the runtime class, so the lookup lands two levels above
            // whatever class is instantiated. Any failure, such as the field not existing, is
            // printed and leaves the result null, and the caller then skips the abort.
            Field field = object.getClass().getSuperclass().getSuperclass().getDeclaredField(name);
            field.setAccessible(true);
            result = field.get(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
