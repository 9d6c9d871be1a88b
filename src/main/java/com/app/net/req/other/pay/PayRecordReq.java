/*
 * Paged request listing trade orders for the consultation given by consultId.
 */
package com.app.net.req.other.pay;

import com.app.net.req.BasePager;

public class PayRecordReq extends BasePager {
    public String service = "smarthos.trade.order.list";
    public String consultId;

}
