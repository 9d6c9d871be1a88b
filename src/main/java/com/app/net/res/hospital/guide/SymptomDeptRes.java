/*
 * Serializable link between a symptom and a department, filled by Jackson. isNormDept tests the
 * department code.
 */
package com.app.net.res.hospital.guide;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SymptomDeptRes implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public String id;
    public String symId;
    public String symDetailId;
    public String deptName;
    public String stdDeptId;
    public String yyid;
    public String yymc;
    
    /**
     * A null stdDeptId is stored as "" and gives false. The result is true only when the code
     * holds a dot, so "1.2" gives true and "12" gives false.
     */
    public boolean isNormDept() {
    	if(stdDeptId==null){
        	stdDeptId = "";
        }
        return stdDeptId.contains(".");
    }
}
