/*
 * Serializable cost line with name, unit, quantity, unit price, subtotal and charge fields.
 */
package com.app.net.res.hospital.hospitalized;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CostList implements Serializable {
    public String costName;
    public String costUnit;
    public Double costQuantity;
    public Double costUnitPrice;
    public Double costSubtotal;
    public String chargeName;
    public Double amount;

    /**
     * Stores "" in place of null, so the unit can be appended without a check.
     */
    public String getCostUnit() {
        if (costUnit == null) {
            costUnit = "";
        }
        return costUnit;
    }

    /**
     * Public boolean field with no key of its own, so it is false unless set.
     */
    public boolean isGroup;//是否组合项
}
