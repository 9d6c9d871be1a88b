/*
 * Groups BookScheme entries for one department and doctor under a date string; BookDocVo.getScheme
 * reads only the first group's schemeList.
 */
package com.app.net.res.hospital.registered;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class BookSchemeVo implements Serializable {
    public String date;
    /**
     * 挂号科室ID
     */
    public Integer bookDeptId;
    /**
     * 挂号医生ID
     */
    public Integer bookDocId;
    /**
     * 医生姓名
     */
    public String docName;
    /**
     * 科室名称
     */
    public String deptName;
    /**
     * 排班集合
     */
    public java.util.List<BookScheme> schemeList;
}
