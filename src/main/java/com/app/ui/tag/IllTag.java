/*
 * TypeTag holding a label, an IllPatRes record, a count and type.
 */
package com.app.ui.tag;

import com.app.net.res.pat.cards.IllPatRes;

public class IllTag extends TypeTag {

	public String label;
	public IllPatRes illRecord;
	public int count;
	public int type;
}
