/*
 * TypeTag with title, subtitle, value, hint and content strings, type, checked flag.
 */
package com.app.ui.tag;

public class TextTag extends TypeTag {

	public String title;
	public String subtitle;
	public String value;
	public int type;
	public String hint;
	public String content;
	public boolean checked;
}
