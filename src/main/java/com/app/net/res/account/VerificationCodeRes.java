package com.app.net.res.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * An SMS code sent: cid identifies it when the code is checked.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VerificationCodeRes implements Serializable {
    public String cid;
}
