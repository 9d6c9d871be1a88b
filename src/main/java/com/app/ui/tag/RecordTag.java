/*
 * TypeTag holding date and doctor strings, a RecordVoRes, type and position.
 */
package com.app.ui.tag;

import com.app.net.res.pat.record.RecordVoRes;

public class RecordTag extends TypeTag {

	public String date;
	public String doctor;
	public RecordVoRes record;
	public int type;
	public int position;
}
