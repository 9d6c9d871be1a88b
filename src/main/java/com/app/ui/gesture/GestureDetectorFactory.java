/*
 * Picks a gesture detector by platform version: BaseGestureDetector below ECLAIR (API 5),
 * MultiTouchGestureDetector from ECLAIR up to FROYO (API 8), and ModernGestureDetector from FROYO
 * on. It attaches the listener before returning the detector.
 */
package com.app.ui.gesture;

import android.content.Context;
import android.os.Build;

public final class GestureDetectorFactory {

	public static GestureDetector2 create(final Context context, GestureListener listener) {
		GestureDetector2 detector;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) {
			detector = new BaseGestureDetector(context);
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
			detector = new MultiTouchGestureDetector(context);
		} else {
			detector = new ModernGestureDetector(context);
		}

		detector.setListener(listener);

		return detector;
	}

}
