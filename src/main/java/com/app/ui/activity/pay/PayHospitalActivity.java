/*
 * Pays an amount for a hospital stay, described by the PayHospitalData extra "bean", through
 * HospitalizedPayTask. The pay button requests a payment id once, caches it and presses pay again
 * so the cached id goes to payAlipay. Success posts an AmountTag with the paid price and returns
 * to the stay details.
 */
package com.app.ui.activity.pay;

import android.os.Bundle;
import android.text.TextUtils;

import com.app.net.hospitalized.HospitalizedPayTask;
import com.app.net.res.pay.PayEaxmineRes;
import com.app.ui.activity.hospital.hospitalized.HospitalizedDetailsActivity;
import com.app.ui.bean.PayHospitalData;
import com.app.ui.tag.AmountTag;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.MoneyFormatUtil;
import com.gj.eye.patient.R;

import org.greenrobot.eventbus.EventBus;

public class PayHospitalActivity extends PayBaseActivity {
    private PayHospitalData payData;
    private HospitalizedPayTask payManager;
    private String zfid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarTvText(1, "付款");
        payData = (PayHospitalData) getObjectExtra("bean");
        patNumTv.setText(MoneyFormatUtil.format(payData.price));
        payManager = new HospitalizedPayTask(this);
        // These request parameters are fixed at creation; only the amount is set on each press.
        payManager.setParams(payData.hosId, payData.patId, payData.id, payData.patIdcard, payData.inHospitalRecordNumber);
    }

    @Override
    protected void optionPay(boolean alipay) {
        // With no cached id the request is sent. The selected payment method is not consulted.
        if (TextUtils.isEmpty(zfid)) {
            dialogShow();
            // The amount is sent in cents, rounded to the nearest cent. For example, 12.5
            // becomes "1250".
            payManager.setPayAmount(String.valueOf(Math.round(payData.price * 100)));
            payManager.request();
        } else
            payAlipay(zfid);
    }


    @Override
    public void onBack(int what, Object object, String url, String error) {
        switch (what) {
            // On code 300 the result is read as a PayEaxmineRes whose keyword is the payment id. A
            // null result becomes an empty object and so ends up as an error.
            case 300: {
                dialogDismiss();
                PayEaxmineRes data = (PayEaxmineRes) object;
                if (data == null)
                    data = new PayEaxmineRes();
                String zfid = data.keyword;
                if (TextUtils.isEmpty(zfid)) {
                    error = "获取支付信息失败";
                } else {
                    this.zfid = zfid;
                    // Pressing pay again now takes the payAlipay branch.
                    onClick(R.id.pay_tv);
                }
            }
            break;
            default: {
                // Any other code only closes the loading dialog.
                dialogDismiss();
            }
            break;

        }
        super.onBack(what, object, url, error);
    }

    @Override
    protected void paySucceed() {
        // Posts the paid price with the tag, then brings the details page to the top and closes.
        AmountTag tag = new AmountTag();
        tag.cls = HospitalizedDetailsActivity.class;
        tag.type = 1;
        tag.amount = payData.price;
        EventBus.getDefault().post(tag);
        ActivityNavigator.startActivityClearTop(HospitalizedDetailsActivity.class);
        finish();
    }
}
