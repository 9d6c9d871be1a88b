/*
 * Serializable symptom entry with name, part, tips and age range, filled by Jackson.
 */
package com.app.net.res.hospital.guide;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL )
public class SymptomRes implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public String id;
    public String symName;
    public String partId;
    public String symTip;//症状描述
    public String symInfo;//成因（更详细描述）
    public String symState;
    /**
     * Boxed Short, so either age limit may be null.
     */
    public Short symMinage;//最小年龄
    public Short symMaxage;//最大年龄
    public String symCrowd;//人群
}
