/*
 * TypeTag holding a DocRes, a title, a position, a count and an int type.
 */
package com.app.ui.tag.doc;

import com.app.net.res.doc.DocRes;
import com.app.ui.tag.TypeTag;

public class DocTag extends TypeTag {
	
	public int position;
	public int count;
	public String title;
	public DocRes doc;
	public int type;
}
