/*
 * Turns fling gestures on the wheel into a wheel fling.
 */
package com.app.ui.view.eye.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class FlingGestureListener extends GestureDetector.SimpleOnGestureListener
{
	final WheelCustomView wheelView;

	FlingGestureListener(WheelCustomView wheelview)
	{
		wheelView = wheelview;
	}

	@Override
	public final boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
	{
		// Only the vertical velocity, in pixels per second, is passed on; returning true consumes
		// the fling.
		wheelView.flingBy(f1);
		return true;
	}
}
