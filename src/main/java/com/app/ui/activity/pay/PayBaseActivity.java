/*
 * Shared payment screen that shows an amount, lets the user pick Alipay or WeChat Pay, and hands a
 * server-supplied order string to the matching SDK. Subclasses fill in the hooks. optionPay
 * fetches or reuses payment info and calls payAlipay or payWx, and paySucceed reacts to a finished
 * payment. Results arrive through AlipayCallback for Alipay and through an EventBus PayWxEvent for
 * WeChat; on success both clear isPay and set payResult. Those two flags drive onBackPressed,
 * which blocks back while an Alipay payment runs and asks for confirmation until a payment
 * succeeds. The activity registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.app.ui.activity.pay;

import android.os.Bundle;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.utiles.alipay.AlipayManager;
import com.app.utiles.other.MoneyFormatUtil;
import com.app.utiles.other.ToastUtils;
import com.app.utiles.wxpay.PayWxEvent;
import com.app.utiles.wxpay.PayWxManager;
import com.gj.eye.patient.R;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PayBaseActivity extends NormalActionBar {
    @BindView(R.id.pat_num_tv)
    TextView patNumTv;
    @BindView(R.id.pay_zfb_rb)
    RadioButton payZfbRb;
    @BindView(R.id.pay_wx_rb)
    RadioButton payWxRb;
    @BindView(R.id.pay_time_tv)
    TextView payTimeTv;
    @BindView(R.id.pay_hint_tv)
    TextView payHintTv;
    /**
     * Current method choice. It starts as Alipay and only the row clicks in onClick change it;
     * subclasses read it when their payment-info response arrives.
     */
    public boolean isAlipay = true;
    /**
     * Passed to setContentView in onCreate, so a subclass must set it before calling
     * super.onCreate for it to take effect.
     */
    protected boolean isLoading;
    /**
     * Set once a payment succeeds by either channel. Until then a back press shows the leave
     * dialog instead of closing the screen.
     */
    protected boolean payResult;
    private AlipayManager alipayManager;
    /**
     * True from payAlipay until the Alipay callback reports success or failure, or until a WeChat
     * result arrives. While it is true, back presses are swallowed.
     */
    private boolean isPay;
    @BindView(R.id.pay_wait_seconds_tv)
    TextView payWaitSecondsTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay, isLoading);
        ButterKnife.bind(this);
        setBarBack();
        setBarColor();
        // The activity itself listens to the pay button and to both method rows.
        findViewById(R.id.pay_tv).setOnClickListener(this);
        findViewById(R.id.pay_zfb_rl).setOnClickListener(this);
        findViewById(R.id.pay_wx_rl).setOnClickListener(this);
        // The time and hint lines stay hidden until a subclass calls setTime or setHint.
        payTimeTv.setVisibility(View.GONE);
        payHintTv.setVisibility(View.GONE);
        // Needed for onBack(PayWxEvent) to receive WeChat results; onDestroy undoes this
        // registration.
        EventBus.getDefault().register(this);
    }

    protected void setPrice(String price) {
        // The cast selects the Object overload of MoneyFormatUtil.format, so the string is passed
        // as given and not converted to a number here.
        patNumTv.setText(MoneyFormatUtil.format((Object) price));
    }

    protected void setHint(String hint) {
        payHintTv.setText(hint);
        payHintTv.setVisibility(View.VISIBLE);
    }

    protected void setTime(Spanned text) {
        payTimeTv.setText(text);
        payTimeTv.setVisibility(View.VISIBLE);
    }

    /**
     * Hiding the WeChat row also removes the only click that sets isAlipay to false.
     */
    protected void setOpenWx(boolean isOpen) {
        if (isOpen) {
            findViewById(R.id.pay_wx_rl).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.pay_wx_rl).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            // The pay button passes the current choice to the subclass hook. Subclasses also
            // trigger it themselves once payment info has arrived.
            case R.id.pay_tv:
                optionPay(isAlipay);
                break;
            case R.id.pay_zfb_rl:
                // Each row click sets both radio buttons, which keeps them mutually exclusive by
                // hand.
                isAlipay = true;
                payZfbRb.setChecked(true);
                payWxRb.setChecked(false);
                optionAlipay();
                break;
            case R.id.pay_wx_rl:
                isAlipay = false;
                payWxRb.setChecked(true);
                payZfbRb.setChecked(false);
                optionWX();
                break;

        }

    }

    protected void payAlipay(String info) {
        // The manager and its callback are created on first use and reused for later attempts on
        // this screen.
        if (alipayManager == null) {
            alipayManager = new AlipayManager(this);
            alipayManager.setPayCallback(new AlipayCallback());
        }
        // Set before the SDK call so that a back press during the payment is blocked.
        isPay = true;
        alipayManager.payWithOrder(info);
    }

    protected void payWx(String info) {
        PayReq req = new PayReq();
        try {
            // The order string must be JSON with timestamp, sign, prepayid and nonceStr. Any
            // missing key throws JSONException, and then no request is sent.
            JSONObject json = new JSONObject(info);
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
            req.prepayId = json.getString("prepayid");
            req.nonceStr = json.getString("nonceStr");
            req.appId = PayWxManager.APP_ID;
            req.partnerId = PayWxManager.PARTNER_ID;
            // Fixed package value that WeChat Pay expects for app payments.
            req.packageValue = "Sign=WXPay";
            PayWxManager.getInstance().sendRequest(req);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showToast("获取支付数据失败");
        }
    }

    private void onDialogHint() {
        // The dialog is built once and reused. Only its message is refreshed on each show, so a
        // subclass's getDialogMsg is picked up.
        if (dialogFunctionSelect == null) {
            dialogFunctionSelect = new DialogFunctionSelect(this);
            dialogFunctionSelect.setCountGravity(Gravity.CENTER);
            dialogFunctionSelect.setListener(new BaseActivity.DialogOptionForwarder());
            dialogFunctionSelect.setButtonColors(0XFF666666, 0XFF0893FF);
            dialogFunctionSelect.setTitleAndButtons("提示", "暂不支付", "继续支付");
        }
        dialogFunctionSelect.setCountText(getDialogMsg());
        dialogFunctionSelect.show();
    }

    @Override
    public void onDialogLeftOption(String... tags) {
        super.onDialogLeftOption(tags);
        // The left button ("暂不支付") closes the screen without paying.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PayWxEvent event) {
        // Events whose tag check against PayBaseActivity fails are ignored.
        if (!event.toCompareTag(PayBaseActivity.class)) {
            return;
        }
        // WeChat SDK result codes: -2 means cancelled by the user, -1 failed, 0 success. Any other
        // code changes nothing.
        switch (event.stateCode) {
            case -2:
                isPay = false;
                ToastUtils.showToast("支付取消");
                break;
            case -1:
                isPay = false;
                ToastUtils.showToast("支付失败");
                break;
            case 0:
                isPay = false;
                payResult = true;
                paySucceed();
                ToastUtils.showToast("支付成功");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Order matters. A running payment takes priority over the unpaid dialog, and only a paid
        // screen falls through to the normal back behaviour.
        if (isPay) {
            ToastUtils.showToast("正在支付,请稍等...");
            return;
        }
        if (!payResult) {
            onDialogHint();
            return;
        }
        super.onBackPressed();

    }

    /**
     * Hook called after a successful payment by either channel; it is empty here.
     */
    protected void paySucceed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hooks called after the user picks a method row; they are empty by default.
     */
    protected void optionAlipay() {
    }

    protected void optionWX() {
    }

    /**
     * Hook for the pay button. It receives isAlipay, and subclasses obtain the order info here and
     * call payAlipay or payWx.
     */
    protected void optionPay(boolean alipay) {
    }

    /**
     * Message for the leave-without-paying dialog; subclasses override it.
     */
    protected String getDialogMsg() {
        return "确定不支付？";
    }


    protected boolean payBackPressed() {
        return false;
    }

    /**
     * When isShow is false the spanned text is ignored and the line is hidden.
     */
    protected void showPayWaitTime(boolean isShow, Spanned spanned) {
        if (!isShow) {
            payWaitSecondsTv.setVisibility(View.GONE);
            return;
        }
        payWaitSecondsTv.setVisibility(View.VISIBLE);
        payWaitSecondsTv.setText(spanned);
    }

    /**
     * Inner class, so the callbacks update this activity's isPay and payResult directly.
     */
    class AlipayCallback implements AlipayManager.PayCallback {
        @Override
        public void onPaySuccess(double money) {
            isPay = false;
            payResult = true;
            paySucceed();
            ToastUtils.showToast("支付成功");
        }

        @Override
        public void onPayFailed(double money) {
            isPay = false;
        }

        @Override
        public void onPayCancel(double money) {
        }
    }
}
