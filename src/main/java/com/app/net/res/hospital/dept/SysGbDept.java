/*
 * Department node that nests children of its own type in sonGbDeptList, forming a tree of any
 * depth.
 */
package com.app.net.res.hospital.dept;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysGbDept  implements Serializable {
    public String gbDeptCode;

    public String gbDeptName;

    public String superGbDeptCode;

    /**
     * Null when the JSON omits it.
     */
    public List<SysGbDept> sonGbDeptList;
}
