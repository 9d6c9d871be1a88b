/*
 * Singleton that sends a prepared PayReq to WeChat after checking that the app is installed and
 * registering the app id. Sharing uses the same id, taken from AppConstants.
 */
package com.app.utiles.wxpay;

import com.app.ui.activity.base.BaseApplication;
import com.app.utiles.other.AppConstants;
import com.app.utiles.other.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付: sends the pay request to the WeChat app; WeChat answers through wxapi.WXPayEntryActivity.
 */
public class PayWxManager {

    public static final String APP_ID = AppConstants.WX_APP_ID;
    /** 商户号 (not configured here) */
    public static final String PARTNER_ID = "";

    private static final PayWxManager instance = new PayWxManager();

    public static PayWxManager getInstance() {
        return instance;
    }

    public IWXAPI getApi() {
        // Each call builds a new IWXAPI on BaseApplication.context, so that context must be set
        // before paying.
        return WXAPIFactory.createWXAPI(BaseApplication.context, APP_ID, true);
    }

    public void sendRequest(PayReq req) {
        IWXAPI api = getApi();
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast("请先安装微信");
            return;
        }
        api.registerApp(APP_ID);
        api.sendReq(req);
    }
}
