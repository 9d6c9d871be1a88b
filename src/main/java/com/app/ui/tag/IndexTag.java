/*
 * TypeTag subclass whose only addition is an int type field.
 */
package com.app.ui.tag;

public class IndexTag extends TypeTag {

	public int type;
}
