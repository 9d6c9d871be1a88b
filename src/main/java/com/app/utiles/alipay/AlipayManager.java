/*
 * Each payWithOrder call starts its own thread, runs PayTask.payV2 there, and posts the returned
 * map to the main looper. There onResult picks a callback from resultStatus. payCallback is read
 * only when the result arrives, so it may be set after payWithOrder as long as that happens before
 * Alipay returns.
 */
package com.app.utiles.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.app.utiles.other.ToastUtils;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付宝支付: hands the server's order string to Alipay off the main thread and reports the result
 * (9000 paid, 6001 cancelled, anything else failed) on the main thread with the order's amount.
 */
public class AlipayManager {

    private Activity activity;
    private PayCallback payCallback;

    public AlipayManager(Activity activity) {
        this.activity = activity;
    }

    public void setPayCallback(PayCallback payCallback) {
        this.payCallback = payCallback;
    }

    public void payWithOrder(final String orderInfo) {
        // Bound to the main looper whatever thread calls payWithOrder, so results always land on
        // the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The amount comes from the order string sent, not from Alipay's reply.
                        onResult(result.get("resultStatus"), result.get("memo"), getAmount(orderInfo));
                    }
                });
            }
        }).start();
    }

    private void onResult(String status, String memo, double money) {
        // Without a callback the result is dropped, the failure toast included.
        if (payCallback == null) {
            return;
        }
        if ("9000".equals(status)) {
            payCallback.onPaySuccess(money);
        } else if ("6001".equals(status)) {
            payCallback.onPayCancel(money);
        } else {
            // Shows Alipay's memo text when there is one, otherwise a generic failure message.
            ToastUtils.showToast(memo == null || memo.isEmpty() ? "支付失败" : memo);
            payCallback.onPayFailed(money);
        }
    }

    /** total_amount of the order string (元), 0 when absent */
    private static double getAmount(String orderInfo) {
        // "...&total_amount=12.50&..." yields 12.5; a null order string searches "" and gives 0.
        Matcher m = Pattern.compile("total_amount=([0-9.]+)").matcher(orderInfo == null ? "" : orderInfo);
        return m.find() ? Double.parseDouble(m.group(1)) : 0;
    }

    public interface PayCallback {
        void onPaySuccess(double money);

        void onPayFailed(double money);

        void onPayCancel(double money);
    }
}
