/*
 * Jackson-mapped, serializable group of ProjectPayInfoRes entries under a shared cost date,
 * department and cost state; unknown JSON properties are ignored.
 */
package com.app.net.res.hospital.pay;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class ProjectPayRes implements Serializable {

    public String costdate;// 收费日期	-1
    public String deptname;
    public String coststate;

    public List<ProjectPayInfoRes> list;

}
