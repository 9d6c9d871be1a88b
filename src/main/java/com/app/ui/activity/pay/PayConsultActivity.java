/*
 * Pays for a consultation whose type, id, price in cents and remaining payment seconds arrive as
 * the intent extras arg0 to arg3. On a pay press it reuses cached Alipay or WeChat info, or else
 * requests it through PayTypeRequest. The response caches the info and presses pay again, which
 * now reaches payAlipay or payWx. A CountDownTimer shows the time left and sends the user to the
 * consultation details when it runs out. Success posts a LabelTag and opens the details page, and
 * leaving without paying goes there too.
 */
package com.app.ui.activity.pay;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spanned;
import android.text.TextUtils;

import com.app.net.pay.PayTypeRequest;
import com.app.ui.activity.hospital.consult.ConsultDetailsActivity2;
import com.app.ui.pager.hospital.query.QueryConsultMePager;
import com.app.ui.tag.LabelTag;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.MoneyFormatUtil;
import com.app.utiles.other.NumberUtils;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class PayConsultActivity extends PayBaseActivity {
    private String type;
    private String consultId;
    private double price;
    private PayTypeRequest payManager;
    /**
     * Cached Alipay order string and WeChat JSON. onBack fills them, so a repeat press skips the
     * request.
     */
    private String zfid;
    private String wxinfo;
    private int payWaitSeconds = 0;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarTvText(1, "付款");
        this.type = getStringExtra("arg0");
        this.consultId = getStringExtra("arg1");
        // arg2 is in cents, so "1250" becomes a price of 12.5.
        this.price = NumberUtils.toDouble(getStringExtra("arg2"), 0) / 100;
        this.payWaitSeconds = Integer.parseInt(getStringExtra("arg3"));
        setWx();
        setPrice(String.valueOf(price));
        payManager = new PayTypeRequest(this);
        // A wait of 0 means no countdown is shown.
        if (payWaitSeconds != 0)
            showPrompt(payWaitSeconds);
    }

    private void setWx() {
        setOpenWx(true);
    }

    @Override
    protected void optionPay(boolean alipay) {
        if (alipay) {
            if (!TextUtils.isEmpty(zfid)) {
                payAlipay(zfid);
                return;
            }
        } else {
            if (!TextUtils.isEmpty(wxinfo)) {
                payWx(wxinfo);
                return;
            }
        }
        // Only reached when the chosen method has no cached info yet; onBack dismisses the loading
        // dialog.
        payManager.setPayParams(consultId, alipay);
        payManager.request();
        dialogShow();
    }

    public void showPrompt(int timeLong) {

        // Counts down timeLong seconds in one-second ticks; for example, 900 gives 900000 ms.
        countDownTimer = new CountDownTimer(timeLong * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick rewrites the wait line, with the remaining time as a differently
                // coloured middle segment.
                Spanned spanned = MoneyFormatUtil.buildSpanned(new String[]{"#666666", "#f4888c", "#666666"},
                        new String[]{"请在", getDataFormatms1(millisUntilFinished), "内完成支付,超时订单自动取消"});
                showPayWaitTime(true, spanned);
            }

            @Override
            public void onFinish() {
                // When time runs out, the screen closes and the details page is brought to the
                // top.
                ToastUtils.showToast("咨询已取消");
                ActivityNavigator.startActivityClearTop(ConsultDetailsActivity2.class, consultId);
                finish();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onBack(int what, Object object, String url, String error) {
        dialogDismiss();
        switch (what) {
            case PayTypeRequest.successCode: {
                // The response is stored under whichever method is selected when it arrives.
                if (isAlipay) {
                    zfid = (String) object;
                    if (TextUtils.isEmpty(zfid)) {
                        // An empty answer becomes error text, which is passed on to super.onBack.
                        error = "获取支付信息失败";
                    } else {
                        // Pressing pay again now finds the cached info and goes straight to the
                        // SDK.
                        onClick(R.id.pay_tv);
                    }
                } else {
                    wxinfo = (String) object;
                    if (TextUtils.isEmpty(wxinfo)) {
                        error = "获取支付信息失败";
                    } else {
                        onClick(R.id.pay_tv);
                    }
                }

            }
            break;
            default:
                break;
        }
        super.onBack(what, object, url, error);
    }

    @Override
    public void onDialogLeftOption(String... tags) {
        // Declining to pay opens the consultation details, instead of only finishing as the base
        // class does.
        ActivityNavigator.startActivityClearTop(ConsultDetailsActivity2.class, consultId);
        finish();
    }

    @Override
    protected void paySucceed() {
        super.paySucceed();
        LabelTag tag = new LabelTag();
        tag.setClsName(QueryConsultMePager.class, ConsultDetailsActivity2.class);
        tag.name = consultId;
        tag.type = 7;
        EventBus.getDefault().post(tag);
        // Type "1" opens the details with "3" and type "2" with "2"; any other type only finishes.
        if ("1".equals(type)) {
            ActivityNavigator.startActivityClearTop(ConsultDetailsActivity2.class, consultId, "3");
        }
        if ("2".equals(type)) {
            ActivityNavigator.startActivityClearTop(ConsultDetailsActivity2.class, consultId, "2");
        }
        finish();
    }

    @Override
    protected String getDialogMsg() {
        // Fixed text that does not use the arg3 wait time.
        return "你的订单已生成，15分钟不支付会自动取消";
    }

    public static String getDataFormatms1(long i) {
        // Formats a duration in milliseconds as minutes and seconds. The UTC zone keeps the local
        // offset out, so 65000 gives 01分05秒.
        SimpleDateFormat formatBuilder = new SimpleDateFormat("mm分ss秒");
        formatBuilder.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatBuilder.format(i);
    }


    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onFinish from navigating after the screen is gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }
}
