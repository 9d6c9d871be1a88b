/*
 * Serializable charge group holding its CostList rows, a numeric amount and a name.
 */
package com.app.net.res.hospital.hospitalized;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MaincostList implements Serializable {
    public List<CostList> costList;
    public Double amount;
    public String chargeName;
}
