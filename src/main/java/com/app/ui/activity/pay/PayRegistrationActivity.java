/*
 * Drives a timed payment screen for one order. onCreate reads the passed order data, shows its
 * price and starts a one-second handler loop that lowers the remaining seconds and redraws the
 * timer through setTime. When the timer reaches zero, setTime sets isNotPay, and optionPay then
 * refuses to pay. On the first pay attempt optionPay requests a payment id; onBack stores the
 * returned keyword as zfid and clicks the pay button again, so the next pass reaches payAlipay.
 * paySucceed posts an EventBus tag, opens the success screen and finishes.
 */
package com.app.ui.activity.pay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.app.net.hospital.registered.HospitalRegistrationQuery;
import com.app.net.res.pay.PayEaxmineRes;
import com.app.ui.activity.hospital.registered.RegisterSuccessActivity;
import com.app.ui.activity.pat.order.PatOrderActivity1;
import com.app.ui.activity.pat.order.PatOrderDetailsActivity;
import com.app.ui.bean.PayRegistrationData;
import com.app.ui.bean.PayRegistrationSucceedData;
import com.app.ui.tag.TitledTag;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.MoneyFormatUtil;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明:在线支付
 */
public class PayRegistrationActivity extends PayBaseActivity {

    private HospitalRegistrationQuery manager;
    private PayRegistrationData data;
    /**
     * Payment id from the server. It stays empty until onBack receives id 300 with a non-empty
     * keyword, and it decides whether optionPay requests an id or pays.
     */
    private String zfid;
    /**
     * Remaining seconds, copied from the passed data and lowered by one on each handler tick.
     */
    private long time;
    /**
     * Set once setTime sees 0:00, including when the passed time is already zero or negative; it
     * blocks any further payment.
     */
    private boolean isNotPay;
    private CountdownHandler countdownHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarTvText(1, "在线支付");
        // data is used right away without a null check, so the caller must pass the "bean" extra.
        data = (PayRegistrationData) getObjectExtra("bean");
        time = data.time;
        setPrice(data.price);
        setHint("1.在线支付后可直接凭挂号记录详情单就诊，无需取号；");

        manager = new HospitalRegistrationQuery(this);
        // The hospital id and order id are bound to the request before any request is sent.
        manager.setOrgAndDdid(data.hosId, data.orderId);

        countdownHandler = new CountdownHandler();
        // The first tick comes one second later; the setTime call below draws the starting value
        // at once.
        countdownHandler.sendEmptyMessageDelayed(1, 1000);

        setTime();
    }

    @Override
    protected void onDestroy() {
        // Removing the pending messages ends the countdown loop, so no tick runs against the
        // destroyed activity.
        if (countdownHandler != null) countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * 进行支付操作
     */
    @Override
    protected void optionPay(boolean isOporate) {

        if (isNotPay) {
            ToastUtils.showToast("支付超时，请重新预约");
            return;
        }

        // No payment id yet: show the progress dialog and fetch one. The answer arrives in onBack,
        // which then clicks pay again.
        if (TextUtils.isEmpty(zfid)) {
            dialogShow();
            manager.request();
        } else {
            payAlipay(zfid);
        }
    }

    /**
     * 设置时间
     */
    private void setTime() {
        // Splits the seconds into minutes and seconds, clamping negatives to 0. For example, 125
        // gives m=2 and s=5, shown as "2:05".
        int m = (int) (time / 60);
        int s = (int) (time % 60);
        if (m < 0) m = 0;
        if (s < 0) s = 0;
        // At 0:00 the countdown text is replaced by a failure message, and payment is locked.
        if (s == 0 && m == 0) {
            setTime(MoneyFormatUtil.buildSpanned(new String[]{"#333333"}, new String[]{"预约失败"}));
            isNotPay = true;
            return;
        }
        String num = m + ":" + s;
        if (s < 10) num = m + ":0" + s;

        setTime(MoneyFormatUtil.buildSpanned(new String[]{"#333333", "#FCCC35", "#333333"}, new String[]{"请在", num, "内完成支付"}));
    }

    /**
     * 检查支付
     */
    @Override
    public void onBack(int id, Object object, String message, String url) {

        // Any id other than 300 only closes the dialog and passes message to the base class
        // unchanged.
        if (id != 300)
            dialogDismiss();
        else {
            dialogDismiss();

            PayEaxmineRes res = (PayEaxmineRes) object;
            // A null result is treated like an empty keyword, so the failure text replaces
            // message.
            if (res == null) res = new PayEaxmineRes();
            String zfid = res.keyword;
            if (TextUtils.isEmpty(zfid)) {
                message = "获取支付信息失败";
            } else {
                this.zfid = zfid;
                // zfid is stored before the click, so the repeated optionPay takes the payAlipay
                // branch instead of requesting again.
                onClick(R.id.pay_tv);
            }
        }

        // Runs for every id, after message may have been replaced above.
        super.onBack(id, object, message, url);
    }


    /**
     * 支付成功
     */
    @Override
    protected void paySucceed() {
        // The tag carries the two order screen classes, the order id and type 1, and it is posted
        // before this screen navigates away.
        TitledTag tag = new TitledTag();
        tag.setClsName(PatOrderActivity1.class, PatOrderDetailsActivity.class);
        tag.text = data.orderId;
        tag.type = 1;
        EventBus.getDefault().post(tag);

        // The success screen receives only the hospital id and order id.
        PayRegistrationSucceedData registerBean = new PayRegistrationSucceedData();
        registerBean.hosId = data.hosId;
        registerBean.orderId = data.orderId;

        ActivityNavigator.startActivity(RegisterSuccessActivity.class, registerBean);
        finish();
    }

    /***************************************************************/
    /*********************************处理计时问题**********************/
    /***************************************************************/

    /**
     * 计数handler *
     */
    class CountdownHandler extends Handler {


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //未完成支付
            time -= 1;
            // The Handler was created on the thread that ran onCreate, so this redraw runs on that
            // thread's looper.
            setTime();

            // Rescheduling stops once time reaches zero, so the last setTime call has already
            // shown the failure text.
            if (time <= 0) return;
            sendEmptyMessageDelayed(1, 1000);
        }
    }

}
