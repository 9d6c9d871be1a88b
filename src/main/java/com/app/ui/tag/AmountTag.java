/*
 * TypeTag that adds a double amount and an int type field.
 */
package com.app.ui.tag;

public class AmountTag extends TypeTag {
	
	public double amount;
	public int type;
}
