/*
 * Paged request for a report list, filtered by hosId plus compatName, compatIdcard and
 * compatMobile.
 */
package com.app.net.req.hospital.report;

import com.app.net.req.BasePager;

public class ReportReq extends BasePager {
    public String service = "smarthos.appointment.fundus.report.list";
    public String hosId;
    public String compatName;
    public String compatIdcard;
    public String compatMobile;
}
