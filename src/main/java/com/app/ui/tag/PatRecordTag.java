/*
 * TypeTag holding an int type and one UserCommonPatRecord object.
 */
package com.app.ui.tag;

import com.app.net.res.pat.account.UserCommonPatRecord;

public class PatRecordTag extends TypeTag {

	public int type;
	public UserCommonPatRecord patRecord;
}
