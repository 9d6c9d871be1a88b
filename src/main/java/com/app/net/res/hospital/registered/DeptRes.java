/*
 * A department whose sub-departments Jackson may deliver in either of two list fields; the getters
 * fill in fallbacks.
 */
package com.app.net.res.hospital.registered;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class DeptRes implements Serializable {

    public String id;
    public String deptName;
    public String deptCode;

    /**
     * An empty deptCode is replaced by id, and the replacement is kept.
     */
    public String getDeptCode() {
        if (TextUtils.isEmpty(deptCode)) {
            deptCode = id;
        }
        return deptCode;
    }

    /**
     * subDeptList wins when it is non-empty, then yyghYyksList. Otherwise a new empty list is
     * returned on each call and not stored, so items added to it are lost.
     */
    public List<DeptsMinorRes> getItem() {

        if (subDeptList != null && subDeptList.size() > 0) {
            return subDeptList;
        }
        if (yyghYyksList != null && yyghYyksList.size() > 0) {

            return yyghYyksList;
        }
        return new ArrayList<DeptsMinorRes>();
    }

    public List<DeptsMinorRes> subDeptList;
    public List<DeptsMinorRes> yyghYyksList;
}
