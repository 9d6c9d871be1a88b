/*
 * Receives WeChat's callback after a payment. onCreate hands the launching intent to the shared
 * WeChat API object from PayWxManager, and the API calls back onResp. A pay response is reposted
 * on the default EventBus as a PayWxEvent addressed to PayBaseActivity that carries the SDK's
 * error code. The activity then closes.
 */
package com.gj.eye.patient.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.app.ui.activity.pay.PayBaseActivity;
import com.app.utiles.wxpay.PayWxEvent;
import com.app.utiles.wxpay.PayWxManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat starts this activity (by its package and name) with the pay result; it goes to the pay screen as a PayWxEvent.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When handleIntent returns false, no onResp will come to call finish, so the screen
        // closes here instead.
        if (!PayWxManager.getInstance().getApi().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay-command responses become events, and stateCode takes errCode unchanged. Any
        // other response type just closes the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayWxEvent event = new PayWxEvent();
            event.setClsName(PayBaseActivity.class);
            event.stateCode = resp.errCode;
            EventBus.getDefault().post(event);
        }
        finish();
    }
}
