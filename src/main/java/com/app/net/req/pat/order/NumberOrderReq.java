/*
 * Paged request listing orders, filterable by orgid, hzid, idcard, orderid, orderState and id; any
 * field not set stays null.
 */
package com.app.net.req.pat.order;

import com.app.net.req.BasePager;

public class NumberOrderReq extends BasePager {
    public String service = "smarthos.yygh.apiOrderService.ghBespeakList";
    public String orgid;
    public String hzid;
    public String idcard;
    public String orderid;
    public String orderState;
    public String id;

}
