/*
 * Class-matching TypeTag that adds nothing but an int type field.
 */
package com.app.ui.tag;

public class CountTag extends TypeTag {

	public int type;
}
