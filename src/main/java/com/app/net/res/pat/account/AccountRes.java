/*
 * Groups the user, the contact patient, the default contact patient and the private identity data
 * that one account response returns.
 */
package com.app.net.res.pat.account;

import com.app.net.res.pat.cards.IllPatRes;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AccountRes implements Serializable {

	public Pat pat;

	public Commpat commpat;

	public IllPatRes userCommonPatVo;

	public PatPrivate patPrivate;

}
