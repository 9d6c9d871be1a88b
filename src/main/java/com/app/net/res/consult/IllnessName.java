/*
 * A single illness name read from JSON, with unknown fields ignored.
 */
package com.app.net.res.consult;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 病症
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IllnessName implements Serializable {
    public String illnessName;
}
