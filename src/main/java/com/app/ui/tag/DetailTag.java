/*
 * TypeTag holding four strings, first to fourth, and an int type.
 */
package com.app.ui.tag;

public class DetailTag extends TypeTag {

	public String first;
	public String second;
	public String third;
	public String fourth;
	public int type;
}
