/*
 * Extends BaseReq with a preset service value, orgid and ddid, and paymode, which starts as the
 * string "1" and keeps that value unless the caller assigns another.
 */
package com.app.net.req.hospital.registered;

import com.app.net.req.BaseReq;

public class HospitalRegistrationReq extends BaseReq {


    private static final long serialVersionUID = 1L;

    public String service = "smarthos.yygh.ApiyGHpaymentService.ghPayment";

    public String orgid;
    /**
     * pay.Bankpay：银行卡支付
     * pay.Alipay：支付宝支付
     * pay.WeChatpay：微信支付
     * pay.CashPay：现金支付
     */
    public String paymode = "1";
    /**
     * 订单ID
     */
    public String ddid;

}
