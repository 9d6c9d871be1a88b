/*
 * TypeTag holding a name string and an int type field.
 */
package com.app.ui.tag;

public class NameTag extends TypeTag {

	public String name;
	public int type;
}
