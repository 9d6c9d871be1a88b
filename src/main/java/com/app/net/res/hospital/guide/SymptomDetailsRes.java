/*
 * Serializable symptom detail row with symptom, part, description and status, filled by Jackson.
 */
package com.app.net.res.hospital.guide;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SymptomDetailsRes implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public String id;
    public String symId;
    public String partId;
    public String description;
    /**
     * Text status with no mapping in this class.
     */
    public String status;
}
