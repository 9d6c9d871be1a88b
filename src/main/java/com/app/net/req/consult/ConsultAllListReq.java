/*
 * Paged request body for listing consults, filtered by status list, sort, illness name, docId and
 * stdDeptId; isChoice starts true.
 */
package com.app.net.req.consult;

import com.app.net.req.BasePager;

import java.util.List;

public class ConsultAllListReq extends BasePager {
    public String service = "smarthos.consult.all.list.page";
    public List<String> statusList;
    public String sort;
    public String illnessName;
    public String docId;
    public String stdDeptId;
    public boolean isChoice = true;

}
