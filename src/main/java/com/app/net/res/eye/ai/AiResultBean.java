/*
 * Deserialized image-check result. hasCataract reads the predicted class, and getProbability turns
 * the fractional score into a percent string.
 */
package com.app.net.res.eye.ai;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AiResultBean implements Serializable{

    public Double probability;
    public int predictions;
    public Boolean success;
    //成功选图
    public Boolean hasSelect;

    /**
     * Only a prediction of 1 counts as positive; 0 or any other value gives false.
     */
    public boolean hasCataract(){
        return predictions == 1;
    }

    /**
     * Unboxing throws NullPointerException when probability is null. For 0.5 the double
     * concatenation gives "50.0%", keeping the decimal part.
     */
    public String getProbability(){
        double tmp = probability;
        return (tmp * 100)+"%";
    }

}
