package com.app.ui.view.eye.wheel;

/**
 * Supplies the wheel's text and an int tag for each index.
 */
public interface WheelAdapter {

	/**
	 * @return the items count
	 */
	int getItemCount();

	/**
	 * @return the item tag
	 */
	int getItemTag(int index);

	/**
	 * @return the item
	 * @param index the item index
	 */
	String getItemText(int index);
}
