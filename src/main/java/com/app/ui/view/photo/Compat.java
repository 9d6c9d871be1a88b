package com.app.ui.view.photo;

import android.view.MotionEvent;

/**
 * 触摸事件的兼容方法
 */
public class Compat {

    /** Index of the pointer that a POINTER_DOWN or POINTER_UP action is about. */
    public static int getPointerIndex(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
