/*
 * Serializable single payment with amount, mode, time as text, and stay record number.
 */
package com.app.net.res.hospital.hospitalized;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PayDetaile  implements Serializable {
    public Double payAmount;
    public String payMode;
    public String payedTime;
    public String inHospitalRecordNumber;
}
