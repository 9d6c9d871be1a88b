/*
 * Callback contract for keyboard visibility, position and height, and animation progress.
 */
package com.app.ui.empty;

/**
 * 键盘监听
 */
public interface SoftKeyboardListener {
	
    public abstract void onVisibilityChanged(boolean visible, int keyboardY, int keyboardHeight);
    
    public abstract void onAnimating(float progress, int keyboardHeight);
}
