/*
 * TypeTag holding one text string and an int type field.
 */
package com.app.ui.tag;

public class TitledTag extends TypeTag {

	public String text;
	public int type;
}
