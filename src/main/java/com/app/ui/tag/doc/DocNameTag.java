/*
 * TypeTag in the doc package holding a name and int type.
 */
package com.app.ui.tag.doc;

import com.app.ui.tag.TypeTag;

public class DocNameTag extends TypeTag {

	public String name;
	public int type;
}
