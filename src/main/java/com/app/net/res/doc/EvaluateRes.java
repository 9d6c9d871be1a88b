/*
 * Pairs a comment record with a patient record, both mapped by Jackson, which skips unknown
 * properties.
 */
package com.app.net.res.doc;

import com.app.net.res.pat.account.Pat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EvaluateRes implements Serializable {
	public SysComment sysComment;
	public Pat userPat;
}
