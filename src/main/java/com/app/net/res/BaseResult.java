package com.app.net.res;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Reply envelope: code "0" or empty is success, msg is the server's message.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseResult implements Serializable {
    public String code;
    public String msg;
}
