/*
 * TypeTag extended by just an int type, like IndexTag and CountTag.
 */
package com.app.ui.tag;

public class SimpleTag extends TypeTag {

	public int type;
}
