/*
 * Request cancelling order orderid under orgid for visitdate, with oper and pass sent alongside.
 */
package com.app.net.req.pat.order;

import com.app.net.req.BaseReq;

public class CancelOrderReq extends BaseReq {
    public String service="smarthos.yygh.apiOrderService.cancel";
    public String orgid;
    public String orderid;
    public String visitdate;
    public String oper;
    public String pass;

}
