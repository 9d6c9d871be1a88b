/*
 * Holds one queue-call record parsed by Jackson and turns its raw strings into display values. No
 * getter changes a field; each recomputes on every call and supplies placeholder text or a
 * resource id when a field is empty.
 */
package com.app.net.res.hospital.queues;

import android.text.TextUtils;

import com.app.utiles.other.NumberUtils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.gj.eye.patient.R;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class CallInfo implements Serializable {

    public String docid;
    public String docpicture;
    public String docname;
    public String newnumber;
    public String ghnumber;
    public String deptid;
    public String deptname;
    public String visitdate;
    public String visittype;//时间段1 上午 2下午 0未知

    public String remindnum;
    public String beforenum;


    /**
     * An empty or null docname yields the fixed label instead of a name.
     */
    public String getDocName() {

        if (TextUtils.isEmpty(docname)) {
            return "普通号";
        }
        return docname;
    }

    /**
     * True whenever remindnum is non-empty; its numeric value is not checked.
     */
    public boolean isHaveRemind() {
        if (TextUtils.isEmpty(remindnum)) {
            return false;
        }
        return true;
    }
    /**
     * Picks the department icon when no doctor name is present, otherwise the default doctor
     * avatar.
     */
    public int getDocPic() {

        if (TextUtils.isEmpty(docname)) {
            return R.mipmap.dept;
        }
        return R.mipmap.default_head_doc;
    }

    /**
     * Returns newnumber minus ghnumber, passing 0 as the fallback to NumberUtils.toInt; if both
     * parse, "12" and "15" give -3.
     */
    public int isSelf() {
        return NumberUtils.toInt(newnumber, 0)
                - NumberUtils.toInt(ghnumber, 0);
    }

    public String getDate() {

        if (TextUtils.isEmpty(visitdate)) {
            return "不详";
        }
        // Without a known time slot only the date is shown; "1" maps to 上午, "2" to 下午.
        if (TextUtils.isEmpty(visittype)) {
            return visitdate;
        }
        String ampm = "";
        // Any other visittype, such as 0, appends nothing to the date.
        if (visittype.equals("1")) {
            ampm = "  上午";
        } else if (visittype.equals("2")) {
            ampm = "  下午";
        }

        return visitdate + ampm;
    }
}
