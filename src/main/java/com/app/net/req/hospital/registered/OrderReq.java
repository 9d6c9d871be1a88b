/*
 * Extends BaseReq with patient, visit, org and card fields plus both patnumid and numid; unlike
 * most sibling requests, its service field has no preset value.
 */
package com.app.net.req.hospital.registered;

import com.app.net.req.BaseReq;

public class OrderReq extends BaseReq {
    public String service;
    /**
     * patpr_patid
     */
    public String patid;
    public String patvisitid;
    public String patnumid;
    public String orgid;
    public String jzkh;
    /**
     * 排班 id
     */
    public String numid;

}
