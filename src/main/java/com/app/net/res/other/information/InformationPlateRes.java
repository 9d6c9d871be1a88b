/*
 * Holds one module's id, name and system value as deserialized, skipping any unknown JSON keys.
 */
package com.app.net.res.other.information;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InformationPlateRes implements Serializable{

    public String id;
    public String moduleName;
    public String system;

}
