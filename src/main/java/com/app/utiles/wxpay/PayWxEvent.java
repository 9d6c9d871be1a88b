package com.app.utiles.wxpay;

import com.app.ui.event.BaseEvent;

/**
 * 微信支付结果 (BaseResp.errCode: 0 paid, -1 failed, -2 cancelled), for the pay screens.
 */
public class PayWxEvent extends BaseEvent {
    public int stateCode;
}
