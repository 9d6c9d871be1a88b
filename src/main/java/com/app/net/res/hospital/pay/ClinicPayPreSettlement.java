/*
 * Jackson-mapped, serializable reply for a clinic payment pre-settlement; unknown JSON properties
 * are ignored, and every field except insuranceparameters is a String.
 */
package com.app.net.res.hospital.pay;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class ClinicPayPreSettlement implements Serializable {

    public String ddid;
    public String amount;
    public Insuranceparameters insuranceparameters;
    public String invoicenumber;
    public String insurancetype;
    public String insurancetypedes;
    public String settlementinstructions;

}
