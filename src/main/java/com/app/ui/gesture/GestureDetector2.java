/*
 * Contract for a touch handler that reports gestures to a GestureListener and tells whether a drag
 * or a scale is in progress.
 */
package com.app.ui.gesture;

import android.view.MotionEvent;

/**
 * 手势检测
 */
public interface GestureDetector2 {

	public void setListener(GestureListener listener);

	public boolean isScaling();

	public boolean isDragging();

	public boolean onTouchEvent(MotionEvent ev);

}
