/*
 * Holds the user's private identity data, meaning the id card, its type, the mobile number and the
 * birthday, as deserialized.
 */
package com.app.net.res.pat.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PatPrivate implements Serializable{
   public String patIdcard;
   public String patMobile;
   public String patBirthday;
   public String patIdcardType;
}
