/*
 * Holds a cid, type and value triple as deserialized from a response, skipping any unknown JSON
 * keys.
 */
package com.app.net.res.other.code;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CodeRegisterResult implements Serializable {

    public String cid;
    public String type;
    public String value;

}
