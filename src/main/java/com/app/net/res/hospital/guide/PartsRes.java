/*
 * Serializable body-part entry with name, age, sex and sort index, filled by Jackson.
 */
package com.app.net.res.hospital.guide;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PartsRes implements Serializable {
	/**
	 * Fixed at 1, so Java serialization checks this version rather than a computed one.
	 */
	private static final long serialVersionUID = 1L;
	
	public Long id;
    public String partName;
    public String age;//适合年龄
    /**
     * Boxed Long, so it can be null when absent.
     */
    public Long showIndex;//排序
    public String partSex;//适合性别
}
