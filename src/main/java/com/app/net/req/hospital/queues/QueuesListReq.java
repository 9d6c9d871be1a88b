/*
 * Extends BasePager with a preset service value and idcard and hosId fields.
 */
package com.app.net.req.hospital.queues;

import com.app.net.req.BasePager;

public class QueuesListReq extends BasePager {


    public String service = "smarthos.yygh.ApiWfCallService.myCall";

    public String idcard;
    public String hosId;
}
