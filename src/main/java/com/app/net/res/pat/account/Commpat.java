/*
 * Holds a contact patient's name, identity, mobile and gender fields, plus a self flag. It has
 * both a commpatIdcard field and a separate compatIdcard field.
 */
package com.app.net.res.pat.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Commpat implements Serializable{
      public String self;
      public String id;
      public String commpatMobile;
      public String commpatIdcard;
      public String commpatName;
      public String commpatIdcardType;
      public String commpatGender;
      public String compatIdcard;
}
