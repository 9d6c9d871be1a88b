/*
 * Serializable deposit summary: balance and paid amount as text, plus a list of PayDetaile
 * entries.
 */
package com.app.net.res.hospital.hospitalized;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HospitalizedPayRecordRes implements Serializable {
    public String balance;
    public String payedamount;//住院预缴金额
    /**
     * Null if the JSON omits it.
     */
    public List<PayDetaile> paymentrecord;
}
