/*
 * TypeTag holding a value and name string pair plus int type.
 */
package com.app.ui.tag;

public class ValueTag extends TypeTag {

	public String value;
	public String name;
	public int type;
}
