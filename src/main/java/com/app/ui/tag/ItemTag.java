/*
 * TypeTag holding a title string, an int type and a position.
 */
package com.app.ui.tag;

public class ItemTag extends TypeTag {
	
	public String title;
	public int type;
	public int position;
}
