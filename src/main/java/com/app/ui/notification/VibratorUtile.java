/*
 * Lazily created single instance that plays a fixed vibration pattern through the system vibrator
 * service.
 */
package com.app.ui.notification;

import android.os.Vibrator;

import com.app.ui.activity.base.BaseApplication;

public class VibratorUtile {

	private static VibratorUtile vibratorUtile = null;
	private Vibrator vibrator;
	private long[] pattern = {100, 500, 400, 500};

	public static VibratorUtile getInstance() {
		if (vibratorUtile == null) {
			vibratorUtile = new VibratorUtile();
		}
		return vibratorUtile;
	}

	public void vibrator() {
		if (vibrator == null) {
			vibrator = (Vibrator) BaseApplication.context
					.getSystemService(BaseApplication.context.VIBRATOR_SERVICE);
		}
		// Cancelling first stops any running vibration; the repeat index -1 plays the pattern only
		// once.
		vibrator.cancel();
		vibrator.vibrate(pattern, -1);
	}

}
