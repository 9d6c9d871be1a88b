/*
 * Declares no fields, so ignoreUnknown makes Jackson drop every property of this JSON object.
 */
package com.app.net.res.hospital.pay;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class Insuranceparameters implements Serializable {

}
