/*
 * Callbacks a detector fires: onDrag with the step delta, onFling with the release point and
 * velocity, and onScale with a factor and a focus point.
 */
package com.app.ui.gesture;

/**
 * 手势回调：拖动、滑屏、缩放
 */
public interface GestureListener {
	public void onDrag(float dx, float dy);

	public void onFling(float startX, float startY, float velocityX, float velocityY);

	public void onScale(float scaleFactor, float focusX, float focusY);
}
