/*
 * Serializable price total: a text total and groups of MaincostList items.
 */
package com.app.net.res.hospital.hospitalized;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HospitalizedPriceRes implements Serializable {
    public List<MaincostList> maincostlist;
    public String totalcost;
}
