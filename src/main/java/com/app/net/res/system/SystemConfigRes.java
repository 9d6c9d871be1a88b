package com.app.net.res.system;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One module config entry; configValue holds its JSON text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SystemConfigRes implements Serializable {
    public String moduleName;
    public String configValue;
}
