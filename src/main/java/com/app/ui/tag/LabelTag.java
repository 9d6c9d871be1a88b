/*
 * TypeTag holding a name and value string pair plus int type.
 */
package com.app.ui.tag;

public class LabelTag extends TypeTag {

	public String name;
	public String value;
	public int type;
}
