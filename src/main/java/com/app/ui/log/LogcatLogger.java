/*
 * Logger that writes to Android logcat and returns whatever Log.d or Log.i gives back.
 */
package com.app.ui.log;

import android.util.Log;

public class LogcatLogger implements Logger {

	@Override
	public int debug(String tag, String msg) {
		return Log.d(tag, msg);
	}

	@Override
	public int info(String tag, String msg) {
		return Log.i(tag, msg);
	}

}
