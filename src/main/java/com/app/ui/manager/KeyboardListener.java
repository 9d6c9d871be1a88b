/*
 * Callback for keyboard-driven movement with a duration and for keyboard visibility changes.
 */
package com.app.ui.manager;

public interface KeyboardListener {

	void onMove(float currentMarginBottom, int duration);

	void onVisibilityChanged(boolean visibility, int radix, int temp);

}
