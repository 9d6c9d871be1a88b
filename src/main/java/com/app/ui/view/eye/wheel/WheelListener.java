/*
 * Callback given the selected wheel item's index and its text.
 */
package com.app.ui.view.eye.wheel;

public interface WheelListener
{
    void onItemSelected(int index, String text);
}
